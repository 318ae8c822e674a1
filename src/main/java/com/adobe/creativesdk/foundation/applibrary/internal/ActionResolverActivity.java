/*
 * Shows the installed workflow actions that match an incoming filter as a grouped list, and
 * returns a cancelled result when the user backs out. onCreate sets up fonts while the static flag
 * is unset, reads the filter from the intent extras, then builds the views. setupViews either
 * filters the actions ActionManager already holds or, when it holds none, shows a loading
 * indicator and starts a fetch. The fetch callbacks switch the screen to the list, an empty
 * message or an error message through the static helpers.
 */
package com.adobe.creativesdk.foundation.applibrary.internal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionFilter;

import lib.core.sdk.common.internal.base.BaseActivity;

import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.archive.ops.ActionManager;
import app.archive.ops.WorkflowAction;
import sdk.shared.foundation.core.internal.workflow.WorkflowActionType;
import app.library.ImsEnvironment;
import app.library2.ActionGroupAdapter;
import app.library2.ActionInstaller;
import app.library2.AppStartEvent;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ActionResolverActivity extends BaseActivity {

    private static final String TAG = "ActionResolverActivity";

    /**
     * Extra key for the {@link Adobe360WorkflowActionFilter} used to filter the available actions.
     */
    public static final String EXTRA_FILTER_CRITERIA = "filter-criteria";

    public static final String EXTRA_TYPES = "types";

    public static final String EXTRA_SUBTYPES = "subtypes";

    public static final String EXTRA_INPUTS = "inputs";

    public static final String EXTRA_OUTPUTS = "outputs";

    /**
     * Adobe 360 criteria for the action available filters
     */
    private Adobe360WorkflowActionFilter filter;

    /**
     * Skips the font setup in onCreate when set.
     */
    private static boolean calligraphyInitialized;

    /**
     * Set up in setupViews; populateActions gives it its adapter, so it must exist before any list
     * is shown.
     */
    private RecyclerView recyclerView;

    /**
     * Shown with an empty or error message in place of the list.
     */
    private TextView messageView;

    /**
     * Static accessors that the fetch callbacks in setupViews use to reach this activity's filter
     * and views.
     */
    public static Adobe360WorkflowActionFilter getFilter(ActionResolverActivity activity) {
        return activity.filter;
    }

    public static void showActions(ActionResolverActivity activity, List list) {
        activity.populateActions(list);
    }

    public static void hideLoadingOf(ActionResolverActivity activity) {
        activity.hideLoading();
    }

    public static void showMessageOf(ActionResolverActivity activity, int stringId) {
        activity.showMessage(stringId);
    }


    /**
     * The layout may lack the loading indicator, so a missing view is skipped rather than
     * dereferenced.
     */
    private void hideLoading() {
        View loadingView = findViewById(ImsEnvironment.Ids.loading_indicator);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves filter unchanged, null on a fresh activity, when there are no extras, no filter key,
     * or a null value under that key; getFilteredActions then receives that null as it is.
     */
    private void readFilterCriteria() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }

        // Filter Criteria
        Adobe360WorkflowActionFilter filterCriteria = null;
        if (extras.containsKey(EXTRA_FILTER_CRITERIA)) {
            filterCriteria= extras.getParcelable(EXTRA_FILTER_CRITERIA);
        }

        if (filterCriteria == null) {
            return;
        }

        filter = filterCriteria;
    }

    /**
     * Must run after readFilterCriteria, because both branches filter with the filter field.
     * Example: if ActionManager already holds actions and the filter keeps none, the empty message
     * appears with no fetch; if it holds none, a fetch starts and the list is built only in the
     * completion callback.
     */
    private void setupViews() {
        setContentView(ImsEnvironment.Layouts.activity_action_resolver);
        messageView = findViewById(ImsEnvironment.Ids.message_text);
        recyclerView = findViewById(ImsEnvironment.Ids.actions_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<WorkflowAction> installedActions = ActionManager.getInstance().getActions();
        if (installedActions == null || installedActions.isEmpty()) {
            showLoading();
            // Runs after the fetch finishes. It filters the newly loaded actions and shows them,
            // or shows the empty message when the filter keeps none; showMessage also hides the
            // loading indicator.
            CompletionCallback<Void> completionHandler = new CompletionCallback<Void>() {
                @Override
                public void onCompletion(Void unused) {
                    List<WorkflowAction> actions = ActionManager.getInstance().getFilteredActions(filter);
                    if (actions != null && !actions.isEmpty()) {
                        showActions(ActionResolverActivity.this, actions);
                        hideLoadingOf(ActionResolverActivity.this);
                    } else {
                        showMessageOf(ActionResolverActivity.this, ImsEnvironment.Strings.actions_empty);

                    }
                }
            };
            // On failure the loading indicator is hidden and the fetch error message replaces the
            // list.
            ErrorCallback<ResultException> errorCallback = new ErrorCallback<ResultException>() {
                @Override
                public void onError(ResultException resultException) {
                    Logger.log(LogLevel.ERROR, TAG, "error in fetching actions.");
                    hideLoadingOf(ActionResolverActivity.this);
                    showMessageOf(ActionResolverActivity.this, ImsEnvironment.Strings.actions_fetch_error);
                }
            };
            // new Handler() binds to the Looper of the thread running onCreate, that is the main
            // thread.
            ActionManager.getInstance().fetchActions(completionHandler, errorCallback, new Handler());
            Logger.log(LogLevel.ERROR, TAG, "workflow actions NULL.");
        } else {
            // If the filter removes every action, the empty message is shown.
            List<WorkflowAction> actions = ActionManager.getInstance().getFilteredActions(filter);
            if (actions == null || actions.isEmpty()) {
                showMessage(ImsEnvironment.Strings.actions_empty);
            } else {
                populateActions(actions);
            }
        }
    }

    /**
     * Builds de-duplicated label and type-string lists in first-seen order and hands them, with
     * the full action list, to ActionGroupAdapter. Example: actions of types Edit, Capture, Edit
     * give two labels and two type strings, while the adapter still receives all three actions. A
     * null or empty list only logs and leaves the adapter unset.
     */
    private void populateActions(List<WorkflowAction> actions) {
        if (actions == null || actions.isEmpty()) {
            Logger.log(LogLevel.ERROR, "", "360 actions empty");
            return;
        }

        Logger.log(LogLevel.DEBUG, TAG, "Found actions : " + actions.size());

        // group the actions names and types
        LinkedHashSet<String> actionNames = new LinkedHashSet<>();
        LinkedHashSet<String> actionTypes = new LinkedHashSet<>();
        ArrayList<String> actionNamesList = new ArrayList<>();
        ArrayList<String> actionTypesList = new ArrayList<>();

        Logger.log(LogLevel.DEBUG, TAG, "Filtered actions : " + actions.size());

        for (WorkflowAction workflowAction : actions) {
            // Types outside the five handled by getActionName all map to an empty label, so they
            // collapse into one entry in actionNames.
            actionNames.add(getActionName(workflowAction.getType()));
            actionTypes.add(workflowAction.getType().toString());
        }

        for(String s : actionNames) {
            actionNamesList.add(s);
        }

        for(String s : actionTypes) {
            actionTypesList.add(s);
        }

        // set the ActionGroupAdapter
        ActionGroupAdapter adapter= new ActionGroupAdapter(this, actionNamesList, actions, actionTypesList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Makes the message visible and hides the loading indicator; the list view is left untouched.
     */
    private void showMessage(@StringRes int stringId) {
        messageView.setText(stringId);
        messageView.setVisibility(View.VISIBLE);
        hideLoading();
    }


    private void showLoading() {
        View loadingView = findViewById(ImsEnvironment.Ids.loading_indicator);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the base context with ViewPump so view inflation in this activity goes through the
     * interceptors registered with ViewPump.init.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Maps the five handled action types to localized labels from resources; any other type yields
     * an empty string rather than failing.
     */
    public String getActionName(WorkflowActionType type) {
        switch (type) {
            case Adobe360WorkflowActionEdit:
                return getResources().getString(ImsEnvironment.Strings.action_edit);

            case Adobe360WorkflowActionCapture:
                return getResources().getString(ImsEnvironment.Strings.action_capture);

            case Adobe360WorkflowActionEmbed:
                return getResources().getString(ImsEnvironment.Strings.action_embed);

            case Adobe360WorkflowActionCaptureN:
                return getResources().getString(ImsEnvironment.Strings.action_capture_n);

            case Adobe360WorkflowActionEmbedN:
                return getResources().getString(ImsEnvironment.Strings.action_embed_n);

            default:
                return "";
        }
    }

    /**
     * Sets RESULT_CANCELED before finishing, so the caller sees a cancellation when the user backs
     * out.
     */
    @Override
    public void onBackPressed() {
        Logger.log(LogLevel.DEBUG, TAG,"Back pressed.");
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize ViewPump with the Calligraphy interceptor to provide custom font support.
        if (!calligraphyInitialized) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/AdobeClean-Light.otf")
                            .setFontAttrId(ImsEnvironment.Attrs.font_path)
                            .build()))
                    .build());
            // Because the flag is static, ViewPump.init runs once while the class stays loaded,
            // not on every creation of this activity.
            calligraphyInitialized = true;
        }

        // read incoming filter criteria
        readFilterCriteria();

        setupViews();


        setOptionEnabled(false);

        AppStartEvent appStartEvent = new AppStartEvent();
        appStartEvent.endAndTrackEvent();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        ActionInstaller.checkPendingInstall(this);
    }

}
