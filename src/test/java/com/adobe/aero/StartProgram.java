package com.adobe.aero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.adobe.aero.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the program under Robolectric as a user would: the application, then the launcher
 * activity (or the activity a deep link opens), following each activity the program starts and
 * printing the screen in front with its visible text. Not part of the test run; README says how
 * to start it.
 *
 * -Dstart.link=URL     open this link (a VIEW intent) instead of the launcher
 * -Dstart.taps=a,b,... then tap each in turn: a view id name, "text=Some label", or "back"
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    // Stand-ins of outside servers, started before Robolectric creates the application.
    static {
        try {
            localserver.ImsServer.start();
            localserver.FlagsServer.start();
            stubs.cloud.LocalCloudServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    static {
        // The local community server (stubs/java/community/server) answers the gallery's requests.
        try {
            community.server.CommunityServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        System.out.println("application: " + app.getClass().getName());
        String link = System.getProperty("start.link", "");
        if (link.isEmpty()) {
            open(new Intent(app, MainActivity.class), -1);
        } else {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            view.setPackage(app.getPackageName());
            Intent resolved = app.getPackageManager().resolveActivity(view, 0) == null ? null
                    : view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            if (resolved == null) {
                System.out.println("no screen opens " + link);
                return;
            }
            open(resolved, -1);
        }
        settle();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank() || screens.isEmpty()) {
                continue;
            }
            System.out.println("\n> tap " + tap.trim());
            tap(screens.peek().controller.get(), tap.trim());
            settle();
        }
    }

    private void tap(Activity activity, String what) {
        if (what.equals("back")) {
            activity.onBackPressed();
            return;
        }
        View target;
        if (what.startsWith("text=")) {
            target = findByText(activity.getWindow().getDecorView(), what.substring(5));
        } else {
            int id = activity.getResources().getIdentifier(what, "id", activity.getPackageName());
            target = id == 0 ? null : activity.findViewById(id);
        }
        if (target == null) {
            System.out.println("  (nothing to tap: " + what + ")");
        } else {
            target.performClick();
        }
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("  opens outside the app: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.peek().controller.pause().stop();
        }
        screens.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
    }

    /** Runs the main thread until the program stops starting and finishing screens, then prints the front one. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                open(next, -1);
                changed = true;
            }
            if (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
                Screen done = screens.pop();
                Activity finished = done.controller.get();
                done.controller.pause().stop().destroy();
                if (!screens.isEmpty()) {
                    Activity previous = screens.peek().controller.get();
                    if (done.requestCode >= 0) {
                        shadowOf(previous).receiveResult(finished.getIntent(),
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    screens.peek().controller.start().resume();
                }
                changed = true;
            }
            if (!changed) {
                break;
            }
        }
        print();
    }

    private void print() {
        if (screens.isEmpty()) {
            System.out.println("no screen in front: the program has closed");
            return;
        }
        Activity front = screens.peek().controller.get();
        System.out.println("screen in front: " + front.getClass().getName());
        List<String> lines = new ArrayList<>();
        collect(front.getWindow().getDecorView(), lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), lines);
        }
        if (ShadowToast.getLatestToast() != null) {
            lines.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            lines.add("[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                lines.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
