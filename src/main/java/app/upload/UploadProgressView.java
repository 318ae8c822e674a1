/*
 * Grid cell holder that lays a thin horizontal progress bar along the bottom of its container and
 * dims the image while an upload is pending or running. findViews builds and attaches the bar, so
 * it must run before any progress or state call touches progressBar. onStateChanged records the
 * upload state and shows, resets or hides the bar, and setProgress pushes a 0–100 value into it.
 * Subclasses supply the container and may override the onComplete and onError2 hooks.
 */
package app.upload;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.assets.ui.grid.ConnectivityUtils;
import app.assets.ui.grid.GridCellViewHolder;
import app.sdk.callback.res.ResourceIds;

public abstract class UploadProgressView extends GridCellViewHolder {

    private static final float DEFAULT_FRACTION = 0.5f;

    /**
     * Read by setImageAlpha, so it must be assigned before any alpha change that should reflect
     * the new state.
     */
    private UploadItem.State state = UploadItem.State.YetToStart;

    public ProgressBar progressBar;
    public android.widget.ImageButton cancelButton;

    /**
     * true dims the image to 0.5 and false restores 1.0, subject to the override in setImageAlpha.
     */
    private void applyFraction(boolean value) {
        float newValue = value ? DEFAULT_FRACTION : 1.0f;
        setImageAlpha(newValue);
    }

    /**
     * SRC mode replaces the drawable's pixels with the given colour, tinting the whole bar.
     */
    private void setBarColor(int color) {
        progressBar.getProgressDrawable().setColorFilter(
                color, PorterDuff.Mode.SRC);
    }


    @Override
    public boolean isClickable() {
        return false;
    }

    /**
     * While the state is YetToStart or InProgress, any requested alpha is replaced with 0.5, so
     * hideProgress cannot undim the image in those states.
     */
    @Override
    public void setImageAlpha(float alpha) {
        float targetAlpha = alpha;
        if (state == UploadItem.State.YetToStart || state == UploadItem.State.InProgress) {
            targetAlpha = DEFAULT_FRACTION;
        }
        super.setImageAlpha(targetAlpha);
    }

    private double progressValue = 0;
    
    private Runnable pendingTask;

    @Override
    public void updateAlpha() {
    }

    public void alignToBottom(RelativeLayout.LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        setBarColor(Color.rgb(0x20, 0x98, 0xf5));
        applyFraction(true);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        applyFraction(false);
    }

    public void addToLayout() {
        createProgressBar(getRootView().getContext());
        getContainer().addView(progressBar);
    }

    @Override
    public void findViews() {
        super.findViews();
        addToLayout();
    }

    /**
     * Bar is full width, 2dp tall and bottom-aligned; max 100 lets setProgress take a percentage
     * directly.
     */
    public void createProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        Drawable customDrawable = context.getResources().getDrawable(ResourceIds.DrawableIds.upload_progress_bar);
        progressBar.setProgressDrawable(customDrawable);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ConnectivityUtils.dpToPx(2));
        alignToBottom(params);
        progressBar.setLayoutParams(params);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public void onComplete() {}

    public void onError2() {}

    public abstract RelativeLayout getContainer();

    public void resetProgress() {
        showProgress();
        applyFraction(true);
    }

    /**
     * onComplete fires on every call with a value of 100 or more, before the bar is updated. The
     * double is truncated, so 99.9 shows as 99.
     */
    public void setProgress(double value) {
        boolean completed = value >= 100;
        if (completed) {
            onComplete();
        }

        progressBar.setProgress((int) value);
    }

    /**
     * Error leaves the bar as it was and only calls onError2. Any other unlisted state, such as
     * Cancelled or StorageFull, only updates the stored state.
     */
    public void onStateChanged(UploadItem.State newState) {
        state = newState;

        if (newState == UploadItem.State.YetToStart) {
            resetProgress();
            return;
        }

        if (newState == UploadItem.State.Completed) {
            hideProgress();
            return;
        }

        if (newState == UploadItem.State.Error) {
            onError2();
            return;
        }

        if (newState == UploadItem.State.Started || newState == UploadItem.State.InProgress) {
            showProgress();
        }

    }
}
