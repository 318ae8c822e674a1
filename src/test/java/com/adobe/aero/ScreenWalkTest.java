package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adobe.aero.screens.MBDiscoverFragmentActivity;
import com.adobe.aero.screens.MBSettingsFragmentActivity;
import com.adobe.aero.screens.MainActivity;
import com.telvono.beprojects.comments.ui.ProjectCommentsActivity;
import com.telvono.beprojects.viewer.ui.views.ProjectDetailsView;

import community.server.CommunityServer;
import localserver.ContentServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, walked by touch: on each one, every
 * control shown has a size, lies on the screen (or in a list that scrolls to it) and takes a touch on its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @BeforeClass
    public static void startServers() throws Exception {
        ContentServer.start();
        CommunityServer.start();
    }

    @Test
    public void eachControlOfTheScreensNearTheStartIsShownAndTakesATouch() throws Exception {
        List<String> faults = new ArrayList<>();
        MBDiscoverFragmentActivity home = Flow.next(Robolectric.buildActivity(MainActivity.class).setup().get(),
                MBDiscoverFragmentActivity.class);
        Flow.await(() -> labelled(home.getWindow().getDecorView(), "Paper Garden") != null);
        check("home", home.getWindow().getDecorView(), faults);

        touch(home.findViewById(R.id.history_button));
        check("history", home.getWindow().getDecorView(), faults);
        touch(home.findViewById(R.id.discover_button));

        Flow.await(() -> labelled(home.getWindow().getDecorView(), "Paper Garden") != null);
        touch(labelled(home.getWindow().getDecorView(), "Paper Garden"));
        Flow.await(() -> page(home.getWindow().getDecorView()) != null);
        check("project", page(home.getWindow().getDecorView()), faults); // the viewer lies over the gallery
        touch(home.findViewById(com.telvono.beprojects.R.id.viewProjectInfo));
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        check("project info", ShadowDialog.getLatestDialog().getWindow().getDecorView(), faults);
        ShadowDialog.getLatestDialog().onBackPressed();
        touch(home.findViewById(com.telvono.beprojects.R.id.commentsAction));
        check("comments", Flow.next(home, ProjectCommentsActivity.class).getWindow().getDecorView(), faults);
        home.getOnBackPressedDispatcher().onBackPressed();

        touch(home.findViewById(R.id.profile_button));
        MBSettingsFragmentActivity settings = Flow.next(home, MBSettingsFragmentActivity.class);
        check("settings", settings.getWindow().getDecorView(), faults);
        touch(settings.findViewById(R.id.help_menu_item));
        check("help", settings.getWindow().getDecorView(), faults);

        hold(home.findViewById(R.id.profile_button));
        assertEquals(View.VISIBLE, home.findViewById(R.id.scene_loader).getVisibility());
        check("scene loader", home.getWindow().getDecorView(), faults);

        assertEquals(new ArrayList<String>(), faults);
    }

    /** Each control shown on the screen: not 0 px, on the screen, and the first to take a touch on its middle. */
    private static void check(String screen, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || !inSight(view)) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof EditText) {
            String fault = fault(view);
            if (fault != null) {
                faults.add(screen + ": " + name(view) + " " + fault);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(screen, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static String fault(View control) {
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            return "is 0 px";
        }
        View root = control.getRootView();
        int x = middle(control)[0], y = middle(control)[1];
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return "is off the screen";
        }
        View reached = reached(root, x, y);
        for (View v = reached; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return null;
            }
        }
        return "is not reached by a touch (" + (reached == null ? "nothing" : name(reached)) + " takes it)";
    }

    /** A view in a list or scroll view counts while its middle is in the list's sight; the others scroll to it. */
    private static boolean inSight(View view) {
        View list = list(view);
        if (list == null) {
            return true;
        }
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int x = middle(view)[0] - at[0], y = middle(view)[1] - at[1];
        return x >= 0 && y >= 0 && x < list.getWidth() && y < list.getHeight();
    }

    /** The list or scroll view nearest around the view, or null. */
    private static View list(View view) {
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            if (scrolls(parent)) {
                return parent;
            }
        }
        return null;
    }

    /** The middle of the view in the window, where a finger lands on it. */
    private static int[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof ViewPager;
    }

    /** The view a touch at (x, y) of the window reaches: the topmost shown view under it that takes touches. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        List<View> children = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            children.add(0, ((ViewGroup) view).getChildAt(i));
        }
        children.sort((a, b) -> Float.compare(b.getZ(), a.getZ())); // as a ViewGroup hands on a touch: the highest first
        for (View child : children) {
            View found = reached(child, x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || view instanceof EditText || scrolls(view) ? view : null;
    }

    /** A finger on the middle of a control, which must take it. */
    private static void touch(View control) {
        press(control, 50);
    }

    /** A finger held on the middle of a control past the long-press time. */
    private static void hold(View control) {
        press(control, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View control, long millis) {
        scrollTo(control);
        String fault = fault(control);
        assertTrue(name(control) + " " + fault, fault == null);
        int x = middle(control)[0], y = middle(control)[1];
        long down = SystemClock.uptimeMillis();
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A control out of its list's sight: the finger first scrolls the list to bring it to the middle. */
    private static void scrollTo(View control) {
        if (!inSight(control)) {
            list(control).scrollBy(0, middle(control)[1] - middle(list(control))[1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The control around a shown text: the card or button a finger on the text lands on. */
    private static View labelled(View root, String text) {
        View control = find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
        while (control != null && !control.hasOnClickListeners() && control.getParent() instanceof View) {
            control = (View) control.getParent();
        }
        return control;
    }

    /** The project page shown. */
    private static View page(View root) {
        return find(root, view -> view instanceof ProjectDetailsView);
    }

    /** The first shown view of the tree that matches. */
    private static View find(View view, Predicate<View> matches) {
        if (view.isShown() && matches.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        try {
            return view.getResources().getResourceEntryName(view.getId()) + text;
        } catch (android.content.res.Resources.NotFoundException unnamed) {
            return view.getClass().getSimpleName() + text;
        }
    }
}
