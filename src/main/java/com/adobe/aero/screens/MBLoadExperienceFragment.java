/*
 * Shows a loading panel for an experience, with its title and a thumbnail fetched from a URL, and
 * reports the user's choices to native code. The title and thumbnail link arrive in the fragment
 * arguments under EXPERIENCE_TITLE and EXPERIENCE_THUMBNAIL_LINK. They are saved again in instance
 * state, so a recreated fragment keeps them. Public methods drive the screen: the setDialogBody
 * methods change the body text, and each show method fades the panel out and opens a dialog. That
 * dialog's buttons fade the panel back in and call a native handler. All of these rely on views
 * bound in onViewCreated.
 */
package com.adobe.aero.screens;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.aero.R;
import com.adobe.spectrum.controls.SpectrumDialog;
import com.adobe.spectrum.spectrumcircleloader.SpectrumCircleLoader;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class MBLoadExperienceFragment extends MBFragment {

    /**
     * Fetches the thumbnail off the main thread. Weak references keep a slow download from holding
     * the fragment or view, and the result is dropped if either is gone or the fragment is no
     * longer added.
     */
    public static class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

        private WeakReference<Fragment> fragment;
        private WeakReference<ImageView> imageView;

        public ImageAsyncTask(Fragment frag, ImageView imgView) {
            this.fragment = new WeakReference<Fragment>(frag);
            this.imageView = new WeakReference<ImageView>(imgView);
        }

        @Override
        public Bitmap doInBackground(String... args) {
            // Only the first argument is read, so execute must be given at least one URL string.
            String link = args[0];

            Bitmap bitmap = null;
            // try-with-resources closes the connection stream whether or not decoding succeeds.
            try (InputStream stream = new URL(link).openStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (
                    Exception e) {
                // Any failure, such as a malformed URL or an I/O error, is only logged, and the
                // task then returns null. decodeStream also returns null for data it cannot
                // decode.
                e.printStackTrace();
            }

            return bitmap;
        }


        @Override
        public void onPostExecute(Bitmap result) {
            Fragment frag = this.fragment.get();
            ImageView imgView = this.imageView.get();
            // isAdded guards getResources, which throws once the fragment is no longer attached to
            // a context.
            if (frag != null && imgView != null && frag.isAdded()) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(frag.getResources(), result);
                // The radius is in pixels, so the rounding is not scaled for screen density.
                drawable.setCornerRadius(5.0f);
                imgView.setImageDrawable(drawable);
            }
        }

    }

    /**
     * The panel is faded out while an error dialog is shown and faded back in when a dialog button
     * is pressed.
     */
    private View loadingDialog;
    private TextView bodyTextView;

    /**
     * Both start null and are filled from saved state or arguments in onViewCreated. A missing key
     * leaves the field null.
     */
    private String title = null;
    private String thumbnailLink = null;

    private native void didCreate();
    public native void didTapBack();
    public native void didTapReattemptDownload();
    public native void didTapReattemptLoadScene();

    /**
     * Adds the fragment without any back-press callback, sets a black status bar and hides the
     * navigation bar in sticky immersive mode. Nothing happens if the activity is null, destroyed
     * or finishing.
     */
    public static void addToActivity(FragmentActivity activity, int containerID, Bundle args) {
        if (activity != null && ! activity.isDestroyed() && ! activity.isFinishing()) {
            Fragment fragment = new MBLoadExperienceFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(containerID, fragment).commit();
            setStatusBarColor(activity, Color.BLACK);
            setSystemUiVisibility(activity,
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static void removeFromActivity(FragmentActivity activity, int containerID) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(containerID);
        if (fragment == null) {
            return;
        }
        // commit throws IllegalStateException if the activity has already saved its state. That
        // exception and any other RuntimeException are swallowed, which leaves the fragment in
        // place.
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment).commit();
        } catch (RuntimeException ignored) {

        }

    }

    /**
     * Each dialog button handler fades the loading panel back to full opacity over 150 ms, undoing
     * the fade-out done by the show methods, then calls its native handler. The cancel and OK
     * handlers all call didTapBack; only the two retry handlers differ.
     */
    private void onDownloadRetryClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapReattemptDownload();
    }

    private void onDownloadCancelClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapBack();
    }

    private void onLoadSceneRetryClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapReattemptLoadScene();
    }

    private void onLoadSceneCancelClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapBack();
    }

    private void onIncompatibleOkClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapBack();
    }

    private void onSceneNotReadyOkClicked(View v) {
        loadingDialog.animate().alpha(1.0f).setDuration(150);
        didTapBack();
    }

    // Builds a SpectrumDialog in the given style with Adobe Clean fonts for title and content
    private SpectrumDialog createDialog(int theme, String title, String content) {
        // The theme argument selects the dialog style, such as Information, Error or Confirmation.
        SpectrumDialog dialog = new SpectrumDialog(requireContext(), theme);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.setTitle(title);
        dialog.setContent(content);

        // titleText and contentText are looked up in the dialog's own layout, and these fonts
        // replace whatever typeface the dialog style set.
        TextView titleText = (TextView) dialog.findViewById(R.id.titleText);
        titleText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.adobe_clean_bold));
        TextView contentText = (TextView) dialog.findViewById(R.id.contentText);
        contentText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.adobe_clean_regular));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loading_fragment, container, false);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same keys as the arguments, so onViewCreated reads either source the
        // same way.
        outState.putString("EXPERIENCE_TITLE",title);
        outState.putString("EXPERIENCE_THUMBNAIL_LINK", thumbnailLink);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingDialog = getView().findViewById(R.id.ar_loading_dialog);
        TextView titleView = getView().findViewById(R.id.ar_loading_title);
        bodyTextView = getView().findViewById(R.id.ar_loading_body);
        ImageView thumbnailView = getView().findViewById(R.id.ar_loading_thumbnail);

        SpectrumCircleLoader circleLoader = getView().findViewById(R.id.progress_view);
        circleLoader.setIndeterminate(true);

        thumbnailView.setClipToOutline(true);

        // Saved state takes precedence over the arguments, so after recreation the arguments are
        // not consulted even if they hold the keys. For example, a fragment recreated on rotation
        // reads its title and link from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("EXPERIENCE_TITLE"))
                title = savedInstanceState.getString("EXPERIENCE_TITLE");
            if (savedInstanceState.containsKey("EXPERIENCE_THUMBNAIL_LINK"))
                thumbnailLink = savedInstanceState.getString("EXPERIENCE_THUMBNAIL_LINK");
        } else if (getArguments() != null) {
            if (getArguments().containsKey("EXPERIENCE_TITLE"))
                title = getArguments().getString("EXPERIENCE_TITLE");
            if (getArguments().containsKey("EXPERIENCE_THUMBNAIL_LINK"))
                thumbnailLink = getArguments().getString("EXPERIENCE_THUMBNAIL_LINK");
        }

        // A null title leaves the view empty.
        titleView.setText(title);
        // The download starts only when a link is known, and it starts again each time the view is
        // recreated.
        if (thumbnailLink != null) {
            new ImageAsyncTask(this, thumbnailView).execute(thumbnailLink);
        }

        // The native notification comes last, so every view field used by the public methods is
        // already bound.
        didCreate();
    }

    /**
     * bodyTextView is bound in onViewCreated, so these setters must not be called before it.
     */
    public void setDialogBodyLoading()
    {
        bodyTextView.setText(R.string.LOAD_EXPERIENCE_DIALOG_LOADING_BODY);
    }

    public void setDialogBodyPreparingScene()
    {
        bodyTextView.setText(R.string.LOAD_EXPERIENCE_DIALOG_PREPARING_SCENE_BODY);
    }

    public void showDownloadErrorDialog()
    {
        Resources resources = getResources();
        // Fades the panel out over 150 ms while the dialog is up. Retry restarts the download
        // through didTapReattemptDownload, and cancel leaves through didTapBack.
        loadingDialog.animate().alpha(0.0f).setDuration(150);

        SpectrumDialog dialog = createDialog(R.style.Spectrum_Widget_Dialog_Information,
                resources.getString(R.string.FAILED_TO_LOAD_EXPERIENCE_DIALOG_TITLE),
                resources.getString(R.string.FAILED_TO_LOAD_EXPERIENCE_DIALOG_BODY));
        dialog.setPrimaryButtonClickListener(this::onDownloadRetryClicked);
        dialog.setPrimaryButtonText(resources.getString(R.string.FAILED_TO_LOAD_EXPERIENCE_DIALOG_TRY_AGAIN_BUTTON_TITLE));
        dialog.setSecondaryButtonClickListener(this::onDownloadCancelClicked);
        // Cancelling the dialog without pressing a button runs this empty listener, so no native
        // call is made and the panel stays faded.
        dialog.setOnCancelListener(dialogInterface -> {
        });
        dialog.setSecondaryButtonText(resources.getString(R.string.GENERAL_CANCEL));
        dialog.show();
    }

    public void showLoadSceneErrorDialog()
    {
        Resources resources = getResources();
        loadingDialog.animate().alpha(0.0f).setDuration(150);

        // Same flow as the download dialog, except that retry calls didTapReattemptLoadScene.
        SpectrumDialog dialog = createDialog(R.style.Spectrum_Widget_Dialog_Information,
                resources.getString(R.string.FAILED_TO_SETUP_EXPERIENCE_DIALOG_TITLE),
                resources.getString(R.string.FAILED_TO_SETUP_EXPERIENCE_DIALOG_BODY));
        dialog.setPrimaryButtonClickListener(this::onLoadSceneRetryClicked);
        dialog.setPrimaryButtonText(resources.getString(R.string.FAILED_TO_SETUP_EXPERIENCE_DIALOG_TRY_AGAIN_BUTTON_TITLE));
        dialog.setSecondaryButtonClickListener(this::onLoadSceneCancelClicked);
        dialog.setSecondaryButtonText(resources.getString(R.string.GENERAL_CANCEL));
        dialog.setOnCancelListener(dialogInterface -> {
        });
        dialog.show();
    }

    public void showIncompatibleErrorDialog()
    {
        Resources resources = getResources();
        loadingDialog.animate().alpha(0.0f).setDuration(150);

        // An error-styled dialog with a single OK button that exits through didTapBack, with no
        // retry offered.
        SpectrumDialog dialog = createDialog(R.style.Spectrum_Widget_Dialog_Error,
                resources.getString(R.string.EXPERIENCE_INCOMPATIBLE_DIALOG_TITLE),
                resources.getString(R.string.EXPERIENCE_INCOMPATIBLE_DIALOG_BODY));
        dialog.setPrimaryButtonClickListener(this::onIncompatibleOkClicked);
        dialog.setPrimaryButtonText(resources.getString(R.string.GENERAL_OK));
        dialog.setOnCancelListener(dialogInterface -> {
        });
        dialog.show();
    }

    public void showSceneNotReadyErrorDialog()
    {
        Resources resources = getResources();
        loadingDialog.animate().alpha(0.0f).setDuration(150);

        // A confirmation-styled dialog whose single OK button also exits through didTapBack.
        SpectrumDialog dialog = createDialog(R.style.Spectrum_Widget_Dialog_Confirmation,
                resources.getString(R.string.EXPERIENCE_NOT_READY_DIALOG_TITLE),
                resources.getString(R.string.EXPERIENCE_NOT_READY_DIALOG_BODY));
        dialog.setPrimaryButtonClickListener(this::onSceneNotReadyOkClicked);
        dialog.setPrimaryButtonText(resources.getString(R.string.GENERAL_OK));
        dialog.setOnCancelListener(dialogInterface -> {
        });
        dialog.show();
    }
}
