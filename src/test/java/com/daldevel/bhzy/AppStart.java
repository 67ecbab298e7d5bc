/*
 * Walks the app from its launcher activity through the agreement dialog and the login screen to
 * the main screen under Robolectric, printing each screen's visible texts and saving a PNG of it.
 * start() picks the backend, then builds each activity from the intent the previous one recorded
 * and hands it to show(). show() finds a dialog owned by that activity, prints both view trees
 * through the recursive print(), and draws them into one bitmap. Each activity can only be built
 * after its predecessor has recorded the start, so the steps must run in this order.
 */
package com.daldevel.bhzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldevel.bhzy.network.UrlHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import xin.hoo.common.view.widget.CommonEditText;

/**
 * The program's start (README; not part of the test run): the backend stand-in, then the manifest's
 * launcher activity under Robolectric. It follows a new user's first steps (agree, log in with the
 * stand-in's admin, the main screen), prints the texts each screen shows and saves each as a PNG
 * under target/screens/. -Dbackend.url=http://127.0.0.1:PORT uses a stand-in already running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("backend.url", "");
        // With no backend.url given, StandIn.start() supplies the backend and this run owns it;
        // otherwise backend stays null, and that later decides whether to stop it.
        Backend backend = url.isEmpty() ? StandIn.start() : null;
        if (backend == null) {
            StandIn.start().stop(); // grants what a user would; the app then talks to the given one
            // Both URL fields get the given address, so requests built from either one go to the
            // running backend.
            UrlHelper.HTTP_URL = url;
            UrlHelper.HTTP_URL_TEST = url;
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager for activities that answer MAIN/LAUNCHER in this package;
        // get(0) takes the first and throws IndexOutOfBoundsException if none is declared.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // any dialog it opens exist before they are read.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        StandIn.settle(1500);
        show("1-launch", first);

        // The latest dialog is taken as the launch screen's agreement; tapping its tv_right is
        // what makes the first activity start the next one.
        Dialog agreement = ShadowDialog.getLatestDialog();
        StandIn.click(agreement.findViewById(R.id.tv_right));
        // getNextStartedActivity() removes the recorded intent, so each intent is read once; its
        // class name is loaded and built as the login screen.
        Activity login = Robolectric.buildActivity(Class.forName(shadowOf(first).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        ((CommonEditText) login.findViewById(R.id.etTelPhone)).setEditTextValues(StandIn.PHONE);
        ((CommonEditText) login.findViewById(R.id.etPwd)).setEditTextValues(StandIn.PASSWORD);
        show("2-login", login);

        StandIn.click(login.findViewById(R.id.tv_commit));
        // peekNextStartedActivity() leaves the intent in place, so the wait only checks that login
        // has moved on, and the next line can still take that intent.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity welcome = Robolectric.buildActivity(Class.forName(shadowOf(login).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        StandIn.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = Robolectric.buildActivity(Class.forName(shadowOf(welcome).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        StandIn.settle(3000);
        show("3-main", main);
        // Only a backend this run started is stopped; one given by backend.url is left running.
        if (backend != null) {
            backend.stop();
        }
    }

    /** Prints the texts on the activity (and a dialog over it) and saves a picture of both. */
    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's context can wrap the activity in layers of ContextWrapper, so the loop
        // unwraps base contexts until it reaches this activity or a context that wraps nothing.
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && owner != activity) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // Only a showing dialog owned by this activity is drawn, so a dialog left from an earlier
        // screen is skipped; when dialog is null, owner is null, the comparison fails and
        // isShowing() is never reached.
        View over = owner == activity && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("==== " + name + ": " + activity.getClass().getSimpleName() + (over != null ? " + " + dialog.getClass().getSimpleName() : ""));
        print(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        if (over != null) {
            print(over);
            // A black fill with alpha 120 of 255 dims the screen behind the dialog before the
            // dialog is drawn.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Centres the dialog: with a 720-pixel-wide root and a 600-pixel-wide dialog, the
            // shift is (720 - 600) / 2 = 60 pixels, and the vertical shift is worked out the same
            // way.
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the bytes written.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible view, or one with no part on screen, is skipped with its whole subtree,
        // because the return comes before the recursion.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) {
                // Each character becomes one dot, so a six-character password prints as six dots.
                text = text.toString().replaceAll(".", "•"); // as the screen shows it
            }
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over the hint. An empty field prints its hint in parentheses, and an empty
            // field with no hint prints nothing.
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + (text.length() > 0 ? text : "(" + hint + ")"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
