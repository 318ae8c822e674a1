/*
 * Hosts a two-tab screen that swaps a community gallery fragment and a history fragment in one
 * container and tints the selected tab. It forwards creation, back presses and profile taps to
 * native code. The state field records the visible tab so repeated taps do nothing, and each
 * fragment is created once and reused. A long press on the profile button reveals a panel that
 * launches a typed scene URI as a view intent. onCreate sets the layout, wires the buttons,
 * initializes the gallery library and shows the gallery tab before telling native code it was
 * created.
 */
package com.adobe.aero.screens;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.aero.R;
import com.adobe.aero.ui.HistoryFragment;
import com.adobe.spectrum.controls.SpectrumDialog;
import com.telvono.communitygallery.CommunityGallery;
import com.telvono.communitygallery.ui.HeaderConfig;
import com.telvono.communitygallery.ui.fragments.CommunityGalleryFragment;

import app.auth.signin.ImsEnvironment;

public class MBDiscoverFragmentActivity extends MBFragmentActivity {
    /**
     * Which tab is showing; the field starts null, so the first showDiscoverFragment call goes
     * past its guard.
     */
    public enum State {
        DISCOVER,
        HISTORY,
    };

    private native void didCreate();
    private native void didTapBack();
    private native void goToSettings();
    private HistoryFragment historyFragment;
    private CommunityGalleryFragment galleryFragment;
    private State state;

    /**
     * The typed text is parsed as a URI as it stands and handed to the system as a view intent.
     */
    private void loadScene(String sceneStr) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(sceneStr));
        startActivity(intent);
    }

    private void onDiscoverButtonClick(View view) { showDiscoverFragment(); }

    private void onHistoryButtonClick(View view) { showHistoryFragment(); }

    private void onProfileButtonClick(View view) { goToSettings(); }

    /**
     * Needs the layout set first, since every lookup finds views from discover_activity.
     */
    private void setupButtons() {
        findViewById(R.id.discover_button).setOnClickListener(v -> onDiscoverButtonClick(v));
        findViewById(R.id.history_button).setOnClickListener(v -> onHistoryButtonClick(v));
        findViewById(R.id.profile_button).setOnClickListener(v -> onProfileButtonClick(v));
        // A long press on the profile button opens the hidden scene-URL loader.
        findViewById(R.id.profile_button).setOnLongClickListener(v -> {
            onSceneLoaderRequested(v);
            return true;
        });
    }

    private void showDiscoverFragment() {
        if (state == State.DISCOVER)
            return;

        if (galleryFragment == null) {
            // The numeric and header arguments go to the gallery library as they stand; the
            // instance is kept and re-added on later switches.
            galleryFragment = CommunityGalleryFragment.Companion.getInstance(19, 250, HeaderConfig.HIDE_GALLERY_LABEL_LEFT_BRAND_MARK);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removed only if it was ever created; on the first call nothing is removed.
        if (historyFragment != null)
            transaction.remove(historyFragment);
        transaction.add(R.id.fragment_view, galleryFragment);
        // commit() schedules the swap on the main thread rather than running it at once.
        transaction.commit();

        ((TextView)findViewById(R.id.history_text)).setTextColor(0xFF747474);
        ((ImageView)findViewById(R.id.history_image)).setColorFilter(0xFF747474);
        ((TextView)findViewById(R.id.discover_text)).setTextColor(0xFF0181FF);
        ((ImageView)findViewById(R.id.discover_image)).setColorFilter(0xFF0181FF);

        // Set last, so a second tap on the same tab returns early at the guard above.
        state = State.DISCOVER;
    }

    /**
     * Mirror of showDiscoverFragment for the history tab, with the two tab tints swapped and the
     * gallery fragment removed only if it exists.
     */
    private void showHistoryFragment() {
        if (state == State.HISTORY)
            return;

        if (historyFragment == null) {
            historyFragment = new HistoryFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (galleryFragment != null)
            transaction.remove(galleryFragment);
        transaction.add(R.id.fragment_view, historyFragment);
        transaction.commit();

        ((TextView)findViewById(R.id.discover_text)).setTextColor(0xFF747474);
        ((ImageView)findViewById(R.id.discover_image)).setColorFilter(0xFF747474);
        ((TextView)findViewById(R.id.history_text)).setTextColor(0xFF0181FF);
        ((ImageView)findViewById(R.id.history_image)).setColorFilter(0xFF0181FF);

        state = State.HISTORY;
    }

    private void onSceneLoaderRequested(View view) {
        addSceneLoader();
    }

    /**
     * Reads the field when the button is tapped, so the text current at that moment is loaded.
     */
    private void loadSceneFromInput(EditText editText, View view) {
        loadScene(editText.getText().toString());
    }

    /**
     * Each long press sets a fresh click listener in place of the previous one, then shows the
     * panel and raises it above its siblings.
     */
    private void addSceneLoader() {
        View loaderPanel = findViewById(R.id.scene_loader);
        EditText editText = (EditText) findViewById(R.id.scene_load_text);
        Button button = (Button) findViewById(R.id.scene_load_button);
        button.setOnClickListener(v -> loadSceneFromInput(editText, v));

        loaderPanel.setVisibility(View.VISIBLE);
        loaderPanel.bringToFront();
    }

    /**
     * Defers to the superclass only; no request codes are handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_activity);
        setupButtons();
        showUI();

        // Added after the no-op callback from MBFragmentActivity, so it runs first and sends back
        // presses to native code instead of closing the activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                didTapBack();
            }
        });

        setStatusBarColorWithAttribute(R.attr.adobe_spectrum_grey1);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Called last, once the layout, buttons, gallery and back handling exist.
        didCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows an error-styled dialog with a fixed title and the given message; its back button only
     * hides the dialog.
     */
    public void showErrorDialog(String errorMessage) {
        Resources r = getResources();

        SpectrumDialog dialog = new SpectrumDialog(this, R.style.Spectrum_Widget_Dialog_Error);
        dialog.setTitle(r.getString(R.string.FAILED_TO_LOAD_EXPERIENCE_DIALOG_TITLE));
        dialog.setContent(errorMessage);
        dialog.setPrimaryButtonClickListener(v -> dialog.hide());
        dialog.setPrimaryButtonText(r.getString(R.string.GENERAL_BACK));

        dialog.show();
    }

    public void showUI(){
        Log.d("MBDiscoverFragmentActivity", "populating community gallery.");
        // The gallery library is initialized for this environment before showDiscoverFragment
        // creates its fragment.
        ImsEnvironment env = ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS;
        CommunityGallery.Companion.initialize(this, env);

        showDiscoverFragment();
    }
}
