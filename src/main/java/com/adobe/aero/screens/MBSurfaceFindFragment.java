/*
 * Shows a fragment overlay with a sliding coach image, a status message, a dim layer and a cancel
 * button, while the native side waits for the user to place something. The static addToActivity
 * registers the fragment's back callback on the host activity and commits the add, then applies
 * the status-bar colour and immersive flags. removeFromActivity finds the fragment in the same
 * container, unregisters the callback and commits the removal. A finger lift anywhere on the view
 * calls didTapToPlace, and the cancel button or a back press calls didTapBack. The show* methods
 * change alpha or text on the inflated view, so they need getView() to be non-null.
 */
package com.adobe.aero.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.adobe.aero.R;

public class MBSurfaceFindFragment extends MBFragment {
  private native void didCreate();

  private native void didTapBack();

  private native void didTapToPlace();

  /**
   * This callback is registered on the activity's dispatcher by addToActivity, not by the
   * fragment. It intercepts back presses from that call until removeFromActivity removes it.
   */
  private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public synchronized void handleOnBackPressed() {
      didTapBack();
    }
  };

  public static void addToActivity(FragmentActivity activity, int surfaceContainerId, Bundle bundle) {
    // Nothing is added to an activity that is finishing or already destroyed.
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
      return;
    }

    // Create the fragment
    MBSurfaceFindFragment fragment = new MBSurfaceFindFragment();
    // The callback is live before the transaction runs. commit is asynchronous, so a back press
    // can reach didTapBack before onViewCreated.
    activity.getOnBackPressedDispatcher().addCallback(fragment.onBackPressedCallback);
    fragment.setArguments(bundle);

    activity.getSupportFragmentManager()
        .beginTransaction()
        .add(surfaceContainerId, fragment)
        .commit();
    // The static helpers act on the activity directly, since the fragment's view does not exist
    // yet at this point.
    MBFragment.setStatusBarColorWithAttribute(activity, R.attr.adobe_spectrum_blue6);
    MBFragment.setSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  public static void removeFromActivity(FragmentActivity activity, int surfaceContainerId) {
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
      return;
    }

    // The cast assumes the container holds this fragment type. Any other fragment there makes it
    // throw ClassCastException, and an empty container returns early.
    MBSurfaceFindFragment fragment = (MBSurfaceFindFragment) activity.getSupportFragmentManager().findFragmentById(surfaceContainerId);
    if (fragment == null) {
      return;
    }
    // The callback is removed before the transaction so that back presses stop reaching this
    // fragment at once.
    fragment.onBackPressedCallback.remove();
    activity.getSupportFragmentManager()
        .beginTransaction()
        .remove(fragment)
        .commit();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.surface_find_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ImageView coachImage = getView().findViewById(R.id.coach_image);
    // The image moves from 50 px right to 100 px left of its place, with no vertical change. Each
    // pass takes 1000 ms and then reverses, so it slides 150 px back and forth without end.
    TranslateAnimation translateAnimation =
      new TranslateAnimation(50, -100, 0, 0);
    translateAnimation.setDuration(1000);
    translateAnimation.setRepeatMode(Animation.REVERSE);
    translateAnimation.setRepeatCount(Animation.INFINITE);
    coachImage.startAnimation(translateAnimation);

    TextView surfaceFindTextView = view.findViewById(R.id.surface_find_text_view);
    surfaceFindTextView.setText("Searching");

    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerAction = event.getActionMasked();
        int pointerId = event.getPointerId(pointerIndex);
        // ACTION_UP fires when the last finger lifts, and ACTION_POINTER_UP fires when any other
        // finger lifts. A two-finger tap therefore calls didTapToPlace twice.
        if (pointerAction == MotionEvent.ACTION_UP || pointerAction == MotionEvent.ACTION_POINTER_UP) {
          didTapToPlace();
        }
        // Returning true for every event, including ACTION_DOWN, makes this view take the whole
        // gesture.
        return true;
      }
    });

    Button backButton = view.findViewById(R.id.cancel_button);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        didTapBack();
      }
    });

    didCreate();
  }

  /**
   * Changing only alpha leaves the view in the layout and still able to take touches.
   */
  public void showDimBackground(boolean show) {
    View dimBackground = getView().findViewById(R.id.dim_background);
    dimBackground.setAlpha(show ? 1.0f : 0.0f);
  }

  public void showImage(boolean show) {
    ImageView coachImage = (ImageView) getView().findViewById(R.id.coach_image);
    coachImage.setAlpha(show ? 1.0f : 0.0f);
  }

  /**
   * This overload takes a string resource id, while the one below takes literal text.
   */
  public void showMessage(int resId) {
    TextView surfaceFindTextView = (TextView) getView().findViewById(R.id.surface_find_text_view);
    surfaceFindTextView.setText(resId);
  }

  public void showMessage(String message) {
    TextView surfaceFindTextView = (TextView) getView().findViewById(R.id.surface_find_text_view);
    surfaceFindTextView.setText(message);
  }
}
