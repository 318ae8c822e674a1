/*
 * Shows a JSON array of app objects in a RecyclerView through a list of indexes into that array:
 * row position n displays apps[visibleIndexes.get(n)]. The list is either built here from category
 * ids, with apps that carry the hidden key left out, or supplied by the caller. Each row is
 * inflated from app_list_item into an AppViewHolder, which is then bound to the app object at the
 * mapped index.
 */
package app.library2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.sdk.callback.res.R;

public class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

    public Activity activity;
    public JSONArray apps;
    public boolean alternateSides = false;
    /**
     * Ordered indexes into apps that are shown; getItemCount and onBindViewHolder both go through
     * this list, so its size is the row count.
     */
    public ArrayList<Integer> visibleIndexes;
    private static String TAG = "j";

    public AppListAdapter(Activity context, JSONArray apps) {
        this.activity = context;
        this.apps = apps;
    }

    /**
     * With a null categoryFilter, every app without the hidden key is listed in array order.
     */
    public AppListAdapter(Activity activity, JSONArray apps, ArrayList<String> categoryFilter) {
        this(activity, apps);
        visibleIndexes = new ArrayList<>();
        filterApps(categoryFilter);
    }

    /**
     * The caller's index list is used as given, with no hidden check, so it must hold only valid
     * indexes into apps.
     */
    public AppListAdapter(ArrayList<Integer> visibleIndexes, Activity activity, JSONArray apps) {
        this(activity, apps);
        this.visibleIndexes = visibleIndexes;
    }

    /**
     * An app is kept when any of its sub_categories ids is in categoryFilter. The contains check
     * stops duplicates: an app with sub categories ["a","b"] under filter ["a","b"] is added once.
     */
    private void filterApps(ArrayList<String> categoryFilter) {
        visibleIndexes.clear();
        if (categoryFilter == null) {
            for (int i = 0; i < apps.length(); i++) {
                if (isHidden(i)) {
                    continue;
                }
                if (!visibleIndexes.contains(i)) {
                    visibleIndexes.add(i);
                }
            }
            return;
        }
        for (int i = 0; i < apps.length(); i++) {
            if (isHidden(i)) {
                continue;
            }
            // A JSON error drops only this app; the loop goes on with the next index.
            try {
                JSONObject app = (JSONObject) apps.get(i);
                JSONArray subCats = (JSONArray) app.get(AppLibrary.KEY_SUB_CATEGORIES);
                for (int j = 0; j < subCats.length(); j++) {
                    String catId = subCats.getString(j);
                    Logger.log(LogLevel.DEBUG, TAG, "category for app " + app.get(AppLibrary.KEY_APP_NAME) + ":" + catId);
                    if (categoryFilter.contains(catId)) {
                        if (!visibleIndexes.contains(i)) {
                            visibleIndexes.add(i);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.log(LogLevel.DEBUG, TAG, "filter " + visibleIndexes.size());
    }

    private boolean isHidden(int i) {
        boolean res = false;
        try {
            JSONObject app = apps.getJSONObject(i);
            // Only the key's presence counts, so hidden set to false still hides the app.
            res = app.has(AppLibrary.KEY_HIDDEN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return visibleIndexes.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        int realIndex = visibleIndexes.get(position);
        try {
            appViewHolder.bind(apps.getJSONObject(realIndex), position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity)
                               .inflate(R.layout.app_list_item, parent, false);
        AppViewHolder vh = new AppViewHolder(v, activity);
        // The flag is copied into each holder when it is created, so a later setAlternateSides
        // call reaches only holders created after it.
        vh.setAlternateSides(alternateSides);
        return vh;
    }

    public void setAlternateSides(boolean alternateSides) {
        this.alternateSides = alternateSides;
    }

}
