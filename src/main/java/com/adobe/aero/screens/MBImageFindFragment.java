/*
 * Shows a screen that asks the user to locate an image, with a scene name and a thumbnail, and
 * forwards back navigation to native code. A host adds it to an activity container with
 * addToActivity and takes it out with removeFromActivity. The back-press callback is registered on
 * add and removed on remove, so the two calls must be paired. setupContent fills the views and
 * depends on them having been bound in onViewCreated.
 */
package com.adobe.aero.screens;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.aero.R;

public class MBImageFindFragment extends MBFragment {

    private TextView messageView;
    private TextView sceneNameTextView;
    private ImageView thumbnailImageView;

    /**
     * Enabled from construction. Once it is added to the activity's dispatcher, it takes back
     * presses and hands them to the native didTapBack instead of popping the fragment.
     */
    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public synchronized void handleOnBackPressed() {
            MBImageFindFragment.this.didTapBack();
        }
    };

    private native void didTapBack();
    private native void didCreate();

    public static void addToActivity(FragmentActivity activity, int container, Bundle args) {
        if (activity != null && ! activity.isDestroyed() && ! activity.isFinishing()) {
            final MBImageFindFragment fragment = new MBImageFindFragment();
            // Registered against the activity rather than the fragment's lifecycle, so it stays
            // active until removeFromActivity calls remove() on it.
            activity.getOnBackPressedDispatcher().addCallback(fragment.onBackPressedCallback);
            fragment.setArguments(args);

            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(container, fragment).commit();
            // The status bar colour comes from a theme attribute. The flags request dark
            // status-bar icons and hide the navigation bar in sticky immersive mode.
            setStatusBarColorWithAttribute(activity, R.attr.adobe_spectrum_grey1);
            setSystemUiVisibility(activity,
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static void removeFromActivity(FragmentActivity activity, int container) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        final FragmentManager manager = activity.getSupportFragmentManager();
        final Fragment fragment = manager.findFragmentById(container);
        if (fragment == null) {
            return;
        }

        // The container is expected to hold this fragment type, because the cast throws
        // ClassCastException for any other fragment.
        final MBImageFindFragment imageFindFragment = (MBImageFindFragment)fragment;
        // Unregisters the back callback before removal, so later back presses stop reaching this
        // fragment's native handler.
        imageFindFragment.onBackPressedCallback.remove();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_find_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sceneNameTextView = getView().findViewById(R.id.scene_name_view);
        messageView = getView().findViewById(R.id.image_find_title);
        thumbnailImageView = getView().findViewById(R.id.image_find_thumbnail);

        ImageButton backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didTapBack();
            }
        });

        // Called last, after the three view fields are set. setupContent dereferences them, so it
        // may only run after this point.
        didCreate();
    }

    public void setupContent(String sceneName, String thumbnailPath, boolean isOverviewImagePrintInitiated) {
        messageView.setText(R.string.IMAGE_FIND_LOCATE_IMAGE_MESSAGE);
        sceneNameTextView.setText(sceneName);
        // createFromPath returns null when the file is missing or cannot be decoded. Passing null
        // clears the image view rather than failing.
        Drawable thumbnailDrawable = Drawable.createFromPath(thumbnailPath);
        thumbnailImageView.setImageDrawable(thumbnailDrawable);
    }
}
