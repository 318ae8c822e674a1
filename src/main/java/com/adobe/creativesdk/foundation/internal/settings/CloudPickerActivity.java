/*
 * Screen that lists cloud accounts and makes the tapped one the default. onCreate builds the list
 * and its adapter around the items list, reads whether the default cloud is to be indicated, and
 * calls loadClouds. That method either fetches the accounts behind a progress dialog or takes them
 * from the cache, and both paths end in reloadAdapter, which fills the adapter and shows the list.
 * A tap sets the default cloud, moves the selection mark and finishes with RESULT_OK, while back,
 * by key or by toolbar, finishes with RESULT_CANCELED.
 */
package com.adobe.creativesdk.foundation.internal.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.adobe.creativesdk.foundation.internal.base.AdobeTOUHandlerActivity;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.dcx.cloud.Account;
import app.cloud.CloudManager;
import app.sdk.callback.res.ResourceIds;
import app.sdk.callback.internal.settings.CloudListAdapter;
import app.sdk.callback.internal.settings.CloudCache;
import app.ui.widget.ResultException;

import ext.context.wrapper.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CloudPickerActivity extends AdobeTOUHandlerActivity implements AdapterView.OnItemClickListener{

    /**
     * Row that carries the selection mark, -1 while there is none; onItemClick and
     * setSelectedPosition change it.
     */
    private Integer selectedPosition;
    private ListView listView;
    private CloudListAdapter adapter;
    public List<Account>items;
    private ProgressDialog progressDialog;
    public boolean indicateDefaultCloud;

    public CloudPickerActivity(){

        super();
        this.selectedPosition = -1;
        this.items = new ArrayList<>();
        this.indicateDefaultCloud = true;
    }

    /**
     * Runs at the end of each load: it replaces the adapter's contents with items, dismisses the
     * progress dialog if one exists and makes the list visible again, since loadClouds hides it
     * while fetching.
     */
    private void reloadAdapter(){

        adapter.clear();
        adapter.addAll(this.items);
        listView.setAdapter(adapter);
        if(this.progressDialog != null)
            this.progressDialog.dismiss();
        listView.setVisibility(View.VISIBLE);
    }

    public static void reloadAdapterOf(CloudPickerActivity activity){

        activity.reloadAdapter();
    }

    private View getItemView(int index, ListView listView)
    {
        // Visible rows are the ListView's children, offset by the first visible position: with
        // first visible 5 and four children, rows 5 to 8 are on screen and row 7 is child 2.
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (index < firstListItemPosition || index > lastListItemPosition ) {

            // A row off screen has no child view, so a fresh, unattached view is built from the
            // adapter, and changes made to it do not show on screen.
            return listView.getAdapter().getView(index, null, listView);

        } else {

            final int childIndex = index - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    private void finishWithSelection(){

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void attachBaseContext(Context context)
    {
        super.attachBaseContext(ImageLoader.wrapContext(context));
    }

    @Override
    public void onBackPressed(){

        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle){

        super.onCreate(bundle);
        setContentView(ResourceIds.Layouts.cloudPicker);

        this.listView = (ListView)findViewById(ResourceIds.Ids.cloudList);
        this.adapter = new CloudListAdapter(this, this.items);
        listView.setOnItemClickListener(this);

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.Ids.toolbar);
        toolbar.setNavigationIcon(ResourceIds.DrawableIds.navigationBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CloudPickerActivity.this.onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Defaults to true when the extra is absent, so by default loadClouds always fetches
        // instead of using the cache.
        this.indicateDefaultCloud = intent.getBooleanExtra("INDICATE_DEFAULT_CLOUD", true);
        TextView title = (TextView)findViewById(ResourceIds.Ids.toolbarTitle);
        title.setText(ResourceIds.StringId.cloudPickerTitle);
        loadClouds();
    }

    public void setSelectedPosition(Integer selectedPosition) {

        this.selectedPosition = selectedPosition;
    }

    public void loadClouds(){

        final ArrayList<Account> accounts = new ArrayList<>();
        // A fetch happens when the default cloud is to be indicated or when the cache holds no
        // clouds; the cached list is used only otherwise.
        if(this.indicateDefaultCloud || CloudCache.getClouds() == null || CloudCache.getClouds().isEmpty()){

            listView.setVisibility(View.GONE);
            // Dismisses the dialog left by an earlier attempt, so each retry leaves one dialog
            // showing rather than several.
            if(this.progressDialog != null)
                this.progressDialog.dismiss();
            this.progressDialog = ProgressDialog.show(this, null, getString(ResourceIds.StringId.loadingClouds));
            this.progressDialog.setCancelable(true);
            CloudManager.getInstance().fetchClouds(new CompletionCallback<ArrayList<Account>>() {

                @Override
                public void onCompletion(ArrayList<Account> response) {

                    // Each account of the response is copied into the list made for this call,
                    // which then replaces items; an empty response leaves items empty.
                    if(!response.isEmpty()){

                        for(Account store:response){

                            accounts.add(store);
                        }
                    }

                    items = accounts;

                    CloudPickerActivity.reloadAdapterOf(CloudPickerActivity.this);
                }
            }, new ErrorCallback<ResultException>() {

                @Override
                public void onError(ResultException response) {

                    // On any error the whole load is retried a second later while the picker is
                    // open, and a new progress dialog is shown each time.
                    new Handler().postDelayed(() -> {
                        // The retry is skipped once the activity is finishing, which ends the
                        // retry loop after the picker closes.
                        if (!isFinishing())
                            CloudPickerActivity.this.loadClouds();
                    }, 1000);
                }
            },new Handler());
        }
        else{

            this.items = CloudCache.getClouds();
            reloadAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

        // Tapping the row that already has the mark, or tapping while there are no items, does
        // nothing.
        if(position != selectedPosition && !this.items.isEmpty()){

            // The default cloud is picked by position in items, so items must be in the same order
            // as the adapter's rows.
            CloudManager.getInstance().setDefaultCloud(this.items.get(position));

            ImageView previousSelectedView = null;
            // With no earlier selection, -1, there is no old mark to hide.
            if(selectedPosition != -1){

                previousSelectedView = (ImageView)getItemView(selectedPosition, listView).findViewById(ResourceIds.Ids.selectedIndicator);
            }
            ImageView newSelectedView = (ImageView)getItemView(position, listView).findViewById(ResourceIds.Ids.selectedIndicator);
            if(previousSelectedView != null){

                previousSelectedView.setVisibility(View.INVISIBLE);
                previousSelectedView.requestLayout();
            }
            newSelectedView.setVisibility(View.VISIBLE);
            newSelectedView.requestLayout();
            selectedPosition = position;
            // The activity closes right after the mark moves and returns RESULT_OK with no result
            // data.
            finishWithSelection();
        }
    }

    @Override
    public void onPause(){

        super.onPause();
    }

    @Override
    public void onResume(){

        super.onResume();
    }
}
