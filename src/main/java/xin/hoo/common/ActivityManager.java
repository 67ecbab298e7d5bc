/*
 * Lazily created singleton that keeps a stack of activities and prunes stale entries each time one
 * is added.
 */
package xin.hoo.common;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Registry of the activities the app has opened; BaseActivity adds each one in onCreate.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            Activity existing = it.next();
            // Both finishing and destroyed activities are dropped before the new one is added.
            // Duplicates are not checked, so an activity added twice is held twice.
            if (existing.isFinishing() || existing.isDestroyed()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }
}
