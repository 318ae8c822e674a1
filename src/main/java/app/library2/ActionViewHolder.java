/*
 * One action row shows the action's name and icon. A tap either returns the action to the calling
 * activity or sends the user to the market to install it. bind stores the action that the click
 * listener reads, and chooses between the action's own bitmap and the shared icon cache.
 */
package app.library2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.ops.WorkflowAction;
import app.library.ImsEnvironment;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import java.io.File;
import java.net.URL;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    private WorkflowAction action;
    private final Activity activity;
    private ImageView iconView;
    private TextView titleView;

    public ActionViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        this.titleView = (TextView) view.findViewById(ImsEnvironment.Ids.action_title);
        this.iconView = (ImageView) view.findViewById(ImsEnvironment.Ids.action_icon);
        // The title and the row share one listener, so a tap on either does the same thing. With
        // no action bound yet it only logs and returns, so no select event is tracked.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (ActionViewHolder.this.action == null) {
                    Logger.log(LogLevel.ERROR, "ActionResolver", "Action is NULL");
                    return;
                } else if (ActionViewHolder.this.activity.getPackageManager().getLaunchIntentForPackage(ActionViewHolder.this.action.getPackageName()) != null) {
                    Logger.log(LogLevel.DEBUG, "", "action selected " + ActionViewHolder.this.action.getActionId());
                    ActionInstaller.returnActionResult(ActionViewHolder.this.action, ActionViewHolder.this.activity);
                } else {
                    ActionInstaller.openMarket(ActionViewHolder.this.action, ActionViewHolder.this.activity);
                }
                new AppSelectEvent().endAndTrackEvent();
            }
        };
        this.titleView.setOnClickListener(clickListener);
        view.setOnClickListener(clickListener);
    }

    public void bind(WorkflowAction workflowAction) {
        // A null action leaves the earlier action, title and icon in place.
        if (workflowAction != null) {
            this.action = workflowAction;
            this.titleView.setText(workflowAction.getName());
            if (workflowAction.hasIconBitmap()) {
                // The load gets a Handler tied to this thread's looper. Failures are ignored, so
                // the icon view keeps whatever it showed before.
                workflowAction.loadIconBitmap(new CompletionCallback<Bitmap>() {
                    public void onCompletion(Bitmap bitmap) {
                        ActionViewHolder.this.iconView.setImageBitmap(bitmap);
                    }
                }, new ErrorCallback<ResultException>() {
                    public void onError(ResultException resultException) {
                    }
                }, new Handler());
                return;
            }
            URL url = workflowAction.getIconUrl();
            // useInstalledIcon is false here, so the installed app's icon is never used. The cache
            // may call onFileLoaded twice: first with the cached file, then after a fresh
            // download.
            AppIconCache.getInstance().loadIcon(url, this.activity, this.action.getActionId(), workflowAction.getPackageName(), false, new AppIconCache.IconCallback() {
                public void onDrawableLoaded(String appId, Drawable drawable) {
                    ActionViewHolder.this.iconView.setImageDrawable(drawable);
                }

                public void onFileLoaded(String appId, File file) {
                    ActionViewHolder.this.iconView.setImageURI(Uri.fromFile(file));
                }

                public void onFailed(String appId) {
                }
            });
        }
    }
}
