/*
 * Fills one list row from an app JSON object: title, optional description, a developer line in two
 * colours, an icon from AppIconCache and a button that opens the app or its store page. bind runs
 * these steps in order each time the holder is reused for another app, and only the button's
 * listener reads the package manager again at click time. The static getters let the anonymous
 * callbacks reach the holder's context, icon view and log tag.
 */
package app.library2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.foundation.internal.analytics.events.DataKey.EventType;
import app.analytics.AnalyticsEvent;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.sdk.callback.res.R;

public class AppViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView descriptionView;
    private TextView developerView;
    private ImageView iconView;
    private Button actionButton;
    private static String TAG = "k";
    private boolean alternateSides = false;
    private Context context;

    public AppViewHolder(View itemView, Context context) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.app_name);
        developerView = (TextView) itemView.findViewById(R.id.app_developer);
        descriptionView = (TextView) itemView.findViewById(R.id.app_description);
        iconView = (ImageView) itemView.findViewById(R.id.app_icon);
        actionButton = itemView.findViewById(R.id.app_action);
        this.context = context;
    }

    static public Context getContext(AppViewHolder holder) {
        return holder.context;
    }

    static public ImageView getIconView(AppViewHolder holder) {
        return holder.iconView;
    }

    static public String getTag() {
        return TAG;
    }

    /**
     * Even positions align the container to the parent's right and odd ones to its left, e.g.
     * position 2 goes right and 3 goes left. The opposite rule is cleared with 0 first because a
     * reused holder still has the rule from its last position.
     */
    private void applyAlignment(int position) {
        if (!alternateSides) {
            return;
        }
        View alignedSide = itemView.findViewById(R.id.app_aligned_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alignedSide.getLayoutParams();
        params.addRule(position % 2 == 0 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(position % 2 == 0 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        alignedSide.setLayoutParams(params);
    }

    /**
     * The URL comes from app_id, so an app_id of x gives the base URL plus
     * resources/apps/android/x.png. A missing app_id or a malformed URL logs and returns, leaving
     * the icon view as it was.
     */
    private void loadIcon(JSONObject app) {
        String url;
        String appId;
        URL urlObj = null;
        try {
            appId = app.getString(AppLibrary.KEY_APP_ID);
            url = AppLibrary.getIconUrl(appId);
            urlObj = new URL(url);
        } catch (JSONException | MalformedURLException e) {
            Logger.log(LogLevel.ERROR, TAG, "error in constructing URL. " + e.getMessage());
            return;
        }
        AppIconCache.getInstance()
                    .loadIcon(urlObj, context, appId, AppLibrary.getPackageName(app), false, new AppIconCache.IconCallback() {
            @Override
            public void onFailed(String url) {
                Logger.log(LogLevel.DEBUG, getTag(), "error in image downloaded " + url);
            }

            @Override
            public void onDrawableLoaded(String url, Drawable drawable) {
                Logger.log(LogLevel.DEBUG, getTag(), "image drawable available " + url);
                // Whichever callback fires writes into this holder's icon view, as a drawable or
                // as a file URI.
                getIconView(AppViewHolder.this).setImageDrawable(drawable);
            }

            @Override
            public void onFileLoaded(String url, File imageFile) {
                Logger.log(LogLevel.DEBUG, getTag(), "image downloaded at " + imageFile.getPath());
                getIconView(AppViewHolder.this).setImageURI(Uri.fromFile(imageFile));
            }

        });
    }

    /**
     * Without package_name the button gets no listener and empty text, so a reused holder loses
     * the previous app's action.
     */
    private void bindAction(JSONObject app) {
        final String packageName = AppLibrary.getPackageName(app);
        if (packageName == null) {
            actionButton.setOnClickListener(null);
            actionButton.setText("");
            return;
        }
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Installed state is checked again at click time, so the action follows the device
                // as it is then, not as it was when the row was bound.
                PackageManager pm = getContext(AppViewHolder.this).getPackageManager();
                Intent i = pm.getLaunchIntentForPackage(packageName);
                AnalyticsEvent event;
                if (i == null) {
                    // Not installed: open the store page instead
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=" + packageName));
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // The store intent opens in a new task and is not kept in history; the event
                    // type records which of the two paths was taken.
                    event = new AnalyticsEvent(EventType.AdobeEventTypeAppStore.getValue());
                } else {
                    event = new AnalyticsEvent(EventType.AdobeEventTypeAppOpen.getValue());
                }
                try {
                    getContext(AppViewHolder.this).startActivity(i) ;
                } catch (Exception e) {
                    Logger.log(LogLevel.ERROR, getTag(), "Error in launching intent " + e.getMessage());
                } finally {
                    // The event is tracked in finally, so a click is recorded even when
                    // startActivity throws.
                    event.setPackageName(packageName);
                    event.endAndTrackEvent();
                }
            }
        });
        // The label is fixed at bind time from whether a launch intent exists: app_get when none,
        // app_open otherwise.
        PackageManager pm = context.getPackageManager();
        if (pm.getLaunchIntentForPackage(packageName) == null) {
            actionButton.setText(context.getText(R.string.app_get));
        } else {
            actionButton.setText(context.getText(R.string.app_open));
        }
    }

    private void bindDeveloper(JSONObject app) {
        // When the key is absent the view is not touched.
        if (app.has(AppLibrary.KEY_DEVELOPER_NAME)) {
            String by = context.getResources().getString(R.string.app_developer_prefix) + " ";
            String developerName = null;
            try {
                developerName = app.getString(AppLibrary.KEY_DEVELOPER_NAME);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log(LogLevel.ERROR, TAG, "app developer details missing, hiding developer");
                developerView.setVisibility(View.INVISIBLE);
                return;
            }
            SpannableString developerText = new SpannableString(by + developerName);
            // byLen is the prefix length plus the added space; a two-character prefix gives 3, so
            // characters 0 to 2 take the prefix colour and the rest take the name colour.
            int byLen = developerText.length() - developerName.length();
            developerText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_developer_prefix_color)), 0, byLen, 0);
            developerText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_developer_name_color)), byLen, developerText.length(), 0);
            developerView.setText(developerText);
        }
    }

    public void bind(JSONObject app, int position) {
        try {
            // A missing name throws here and skips every later step, so description, developer,
            // icon, action and alignment keep their previous content.
            titleView.setText(app.getString(AppLibrary.KEY_APP_NAME));
            if (app.has(AppLibrary.KEY_DESCRIPTION)) {
                descriptionView.setText(app.getString(AppLibrary.KEY_DESCRIPTION));
            }
            bindDeveloper(app);
            loadIcon(app);
            bindAction(app);
            applyAlignment(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only in applyAlignment; false leaves the layout's own alignment in place.
     */
    public void setAlternateSides(boolean alternateSides) {
        this.alternateSides = alternateSides;
    }

}
