/*
 * Lazily created singleton holding a stack of activities; each push first drops entries that are
 * already destroyed.
 */
package xin.hoo.common.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of activities; MainActivity pushes itself when it is created.
 */
public class ActivityStack {

    private static ActivityStack instance;
    private final Stack<Activity> stack = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        Iterator<Activity> it = stack.iterator();
        while (it.hasNext()) {
            // Only destroyed activities are dropped; one that is finishing but not yet destroyed
            // stays. The same activity pushed twice appears twice.
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        stack.push(activity);
    }
}
