/*
 * Hosts a viewer screen whose work is split with native code. addToActivity commits the fragment
 * and sends system back presses to the native didTapBack. onViewCreated reads the title, URL and
 * reload flag, looks up the views, wires the button clicks, reapplies the fullscreen and recording
 * looks, and then calls the native didCreate. Button taps either toggle local flags that restyle
 * the title bar, system bars and record icon, or forward to native handlers. removeFromActivity
 * undoes the back wiring and removes the fragment.
 */
package com.adobe.aero.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.adobe.aero.R;
import com.adobe.spectrum.controls.SpectrumSelectList;
import com.adobe.spectrum.controls.SpectrumSelectListItem;
import com.adobe.spectrum.controls.SpectrumTray;
import com.adobe.spectrum.controls.listeners.SpectrumSelectListItemListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Viewer screen. The fullscreen, recording and reload flags, the title and the URL survive
 * recreation through the saved-state keys below. Title, URL and reload come from the bundle read
 * in getData.
 */
public class MBViewerFragment extends MBFragment {
  /**
   * Title, URL and reload use the same keys in the arguments bundle and the saved-state bundle, so
   * getData can read from either one.
   */
  private static final String EXPERIENCE_TITLE = "EXPERIENCE_TITLE";
  private static final String EXPERIENCE_URL = "EXPERIENCE_URL";
  private static final String IS_FULLSCREEN = "IS_FULLSCREEN";
  private static final String IS_RECORDING = "IS_RECORDING";
  private static final String CAN_RELOAD = "CAN_RELOAD";

  /**
   * These flags are toggled by the buttons; onSaveInstanceState stores them and onCreate restores
   * them before the view applies them.
   */
  public boolean isFullscreen = false;
  public boolean isRecording = false;
  /**
   * When true, handleMoreButton adds a Reload row between Share and Report Abuse.
   */
  public boolean canReload = false;

  private ImageButton backButton;
  private ImageButton fullScreenButton;
  private ImageButton minimizeFullScreenButton;
  private ImageButton moreButton;
  private ImageButton recordButton;
  private ImageButton photoButton;
  private ImageButton shareButton;

  private View arTitleBar;
  private View cameraControls;
  private View viewer;

  private TextView sceneNameTextView;

  private String title;
  private String url;

  /**
   * It is enabled from the start and sends system back presses to the native didTapBack, the same
   * path the on-screen back button takes.
   */
  private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      didTapBack();
    }
  };

  /**
   * These are implemented in native code and return nothing; the fragment only signals each event.
   */
  private native void didCreate();
  private native void didTapBack();
  private native void didTapReportAbuse();
  private native void didTapReload();

  private void onRecordClicked(View v) {
    handleRecordButton();
  }

  private void onPhotoClicked(View v) {
    handlePhotoButton();
  }

  private void onShareClicked(View v) {
    didTapShareButton();
  }

  /**
   * Does nothing when the activity is missing, destroyed or finishing. The commit is scheduled
   * rather than run at once, so the view only exists later. The back callback is added right away
   * without a lifecycle owner, so it stays active until removeFromActivity removes it. The status
   * bar starts light with dark icons, and the navigation bar is hidden.
   */
  public static void addToActivity(final FragmentActivity activity, int containerId, final Bundle bundle) {
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

    MBViewerFragment newFragment = new MBViewerFragment();
    newFragment.setArguments(bundle);

    activity.getSupportFragmentManager().beginTransaction().add(containerId, newFragment).commit();
    activity.getOnBackPressedDispatcher().addCallback(newFragment.onBackPressedCallback);

    MBFragment.setStatusBarColorWithAttribute(activity, R.attr.adobe_spectrum_grey1);
    MBFragment.setSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  private void didTapShareButton() {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");

    // The shared text puts the title and the URL on two lines; a null field is written as the word
    // null.
    String shareBody = title + "\n" + url;
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  /**
   * Reads from the saved state when there is one, otherwise from the fragment arguments; with
   * neither, the fields keep their current values. A field is overwritten only when its key is
   * present, so a missing CAN_RELOAD keeps the value onCreate restored.
   */
  private void getData(@Nullable Bundle bundle) {
    if (bundle == null) {
      if (getArguments() == null) {
        return;
      } else {
        bundle = getArguments();
      }
    }

    if (bundle.containsKey(EXPERIENCE_TITLE)) {
      title = bundle.getString(EXPERIENCE_TITLE);
    }

    if (bundle.containsKey(EXPERIENCE_URL)) {
      url = bundle.getString(EXPERIENCE_URL);
    }

    if (bundle.containsKey(CAN_RELOAD)) {
      canReload = bundle.getBoolean(CAN_RELOAD);
    }
  }

  private void handleBackButton() {
    didTapBack();
  }

  private void handleMoreButton() {
    Activity activity = getActivity();
    SpectrumTray moreTray = new SpectrumTray(getActivity());
    SpectrumSelectList list = new SpectrumSelectList(getActivity());

    // Each row is inflated from the same layout without a parent, then filled with its own text
    // and icon.
    View shareViewItem = getLayoutInflater().inflate(R.layout.select_list_item, null);
    TextView shareItemText = shareViewItem.findViewById(R.id.select_list_item_text_view);
    ImageView shareItemIcon = shareViewItem.findViewById(R.id.select_list_item_image_view);
    shareItemText.setText(getString(R.string.MORE_ACTIONS_SHARE));
    shareItemIcon.setImageResource(R.drawable.ic_smock_shareandroid_18_n);

    View reloadViewItem = getLayoutInflater().inflate(R.layout.select_list_item, null);
    TextView reloadItemText = reloadViewItem.findViewById(R.id.select_list_item_text_view);
    ImageView reloadItemIcon = reloadViewItem.findViewById(R.id.select_list_item_image_view);
    reloadItemText.setText(R.string.MORE_ACTIONS_RELOAD);
    reloadItemIcon.setImageResource(R.drawable.ic_smock_reload_22_n);

    View reportAbuseViewItem = getLayoutInflater().inflate(R.layout.select_list_item, null);
    TextView reportAbuseItemText = reportAbuseViewItem.findViewById(R.id.select_list_item_text_view);
    ImageView reportAbuseItemIcon = reportAbuseViewItem.findViewById(R.id.select_list_item_image_view);
    reportAbuseItemText.setText(R.string.MORE_ACTIONS_REPORT_ABUSE);
    reportAbuseItemIcon.setImageResource(R.drawable.ic_smock_alert_22_n);

    // Share and Report Abuse always appear; the list is mutable so that Reload can be inserted.
    List<SpectrumSelectListItem> menuItems = new ArrayList<>(Arrays.asList(
          new SpectrumSelectListItem(shareViewItem),
          new SpectrumSelectListItem(reportAbuseViewItem)
    ));

    if (canReload) {
      // Inserting at position 1 gives Share, Reload, Report Abuse, so positions 0, 1 and 2 match
      // the switch cases directly.
      menuItems.add(1, new SpectrumSelectListItem(reloadViewItem));
    }

    list.setListener(new SpectrumSelectListItemListener() {
      @Override
      public void onItemSelect(@NonNull AdapterView<?> adapterView, @NonNull View view, @Nullable int index, @NonNull long id) {
        // Selection is dispatched by position; without Reload, Report Abuse moves up to row 1
        switch (canReload || index == 0 ? index : index + 1) {
          case 0:
            didTapShareButton();
            break;
          case 1:
            didTapReload();
            break;
          case 2:
            didTapReportAbuse();
            break;
        }

        // Every selection closes the tray, whichever row was chosen.
        moreTray.cancel();
      }
    });

    list.setItems(activity, menuItems);

    moreTray.setView(list);

    View content = activity.getWindow().getDecorView();
    TypedValue typedValue = new TypedValue();

    Resources.Theme theme = activity.getTheme();
    // Resolving with references followed leaves the final colour value in typedValue.data.
    boolean found =  theme.resolveAttribute(R.attr.spectrum_tray_backgroundColor, typedValue, true);

    list.setBackgroundColor(typedValue.data);
  }

  private void handlePhotoButton() {

  }

  private void handleRecordButton() {
    // Only the flag and the icon change here; no native call is made.
    isRecording = !isRecording;

    updateRecordingUI();
  }

  private void hideSystemUI() {
    // Throws if the fragment is no longer attached to an activity.
    Activity activity = (Activity) Objects.requireNonNull(getActivity());

    // The status bar turns black and the light-status flag is left out, so its icons become light;
    // the navigation bar stays hidden.
    MBFragment.setStatusBarColor(activity, Color.BLACK);
    MBFragment.setSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only a recreated fragment has saved state.
    if (savedInstanceState != null) {
      // A restored viewer is not added through addToActivity, so it registers its back callback here.
      requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
      // onSaveInstanceState writes all three booleans together, so the presence of IS_FULLSCREEN
      // stands for all of them; a missing key would read as false.
      if (savedInstanceState.containsKey(IS_FULLSCREEN)) {
        isFullscreen = savedInstanceState.getBoolean(IS_FULLSCREEN);
        isRecording = savedInstanceState.getBoolean(IS_RECORDING);
        canReload = savedInstanceState.getBoolean(CAN_RELOAD);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.view_experience_fragment, container, false);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // These keys must stay in step with the ones read back in onCreate and getData.
    outState.putBoolean(IS_FULLSCREEN, isFullscreen);
    outState.putBoolean(IS_RECORDING, isRecording);
    outState.putBoolean(CAN_RELOAD, canReload);
    outState.putString(EXPERIENCE_TITLE, title);
    outState.putString(EXPERIENCE_URL, url);

    super.onSaveInstanceState(outState);
  }

  private void populateViews() {
    // Must run after the view exists. Every later setup step dereferences these fields, so a
    // missing id would make those steps throw.
    viewer = Objects.requireNonNull(getView()).findViewById(R.id.ar_viewer);

    // scene name text
    sceneNameTextView = getView().findViewById(R.id.scene_name_view);
    // getData has already run, so the title is set; a null title shows as empty text.
    sceneNameTextView.setText(title);

    // back button
    backButton = getView().findViewById(R.id.back_button);

    // more button
    moreButton = getView().findViewById(R.id.more_button);

    // fullscreen button
    fullScreenButton = getView().findViewById(R.id.full_screen_button);

    // fullscreen minimize button
    minimizeFullScreenButton = getView().findViewById(R.id.minimize_full_screen_button);

    // ar title bar
    arTitleBar = getView().findViewById(R.id.ar_title_bar);

    // camera controls view
    cameraControls = getView().findViewById(R.id.camera_controls);

    // record button
    recordButton = getView().findViewById(R.id.record_button);

    // photo button
    photoButton = getView().findViewById(R.id.photo_button);

    // share button
    shareButton = getView().findViewById(R.id.share_button);
  }

  public static void removeFromActivity(FragmentActivity activity, int containderId) {
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

    // The cast assumes the container holds this viewer; an empty container ends the call.
    MBViewerFragment oldFragment = (MBViewerFragment) activity.getSupportFragmentManager().findFragmentById(containderId);
    if (oldFragment == null) return;

    // The callback was added without a lifecycle owner, so it is removed first to stop back
    // presses reaching didTapBack once the fragment is gone.
    oldFragment.onBackPressedCallback.remove();

    activity.getSupportFragmentManager().beginTransaction().remove(oldFragment).commit();
  }

  private void setupButtons() {
    // Requires populateViews to have run, since each button field is used here.
    fullScreenButton.setOnClickListener(view->onFullscreenClicked(view));
    minimizeFullScreenButton.setOnClickListener(view->onMinimizeFullscreenClicked(view));
    moreButton.setOnClickListener(view->onMoreClicked(view));
    backButton.setOnClickListener(view->onBackClicked(view));
    recordButton.setOnClickListener(view->onRecordClicked(view));
    photoButton.setOnClickListener(view->onPhotoClicked(view));
    shareButton.setOnClickListener(view->onShareClicked(view));
  }

  private void showSystemUI() {
    Activity activity = (Activity) Objects.requireNonNull(getActivity());

    MBFragment.setStatusBarColorWithAttribute(activity, R.attr.adobe_spectrum_grey1);
    // Uses the same flags and colour as addToActivity, which restores the non-fullscreen look.
    MBFragment.setSystemUiVisibility(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  private void onFullscreenClicked(View v) {
    toggleFullscreen();
  }

  private void toggleFullscreen() {
    isFullscreen = !isFullscreen;
    updateFullscreenUI();
  }

  private void updateFullscreenUI() {

      if (isFullscreen) {
        // Fades the title bar out over 100 ms and only then marks it invisible, so it stops taking
        // touches.
        arTitleBar.animate().alpha(0.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // If a fade-in started before this fade-out ended, alpha is above zero here, so the
            // bar is not hidden.
            if (arTitleBar.getAlpha() == 0.0f) {
              arTitleBar.setVisibility(View.INVISIBLE);
            }
          }
        });

        hideSystemUI();
      } else {
        // The bar is made visible before it fades in, undoing the INVISIBLE state set at the end
        // of a fade-out.
        arTitleBar.setVisibility(View.VISIBLE);
        arTitleBar.animate().alpha(1.0f).setDuration(100);

        showSystemUI();
      }
  }

  private void updateRecordingUI() {
    // Shows the stop icon while recording and the record icon otherwise.
    int resId = isRecording ? R.drawable.ic_smock_record_stop_70_n : R.drawable.ic_smock_record_70_n;

    recordButton.setImageResource(resId);
  }

  private void onMinimizeFullscreenClicked(View v) {
    // Both fullscreen buttons toggle, so either one can switch the state in both directions.
    toggleFullscreen();
  }

  private void onMoreClicked(View v) {
    handleMoreButton();
  }

  private void onBackClicked(View v) {
    handleBackButton();
  }

  @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Order matters: getData fills the title before populateViews shows it, and the views must
    // exist before the buttons are wired and the restored flags are applied.
    getData(savedInstanceState);
    populateViews();
    setupButtons();
    // Applies the restored fullscreen flag; when it is false, this also repeats the system-bar
    // setup done in addToActivity.
    updateFullscreenUI();
    updateRecordingUI();

    // Camera controls start hidden, whatever the recording flag says.
    cameraControls.setVisibility(View.INVISIBLE);

    // Native code is told last, once every view and listener is in place.
    didCreate();
  }
}
