/*
 * Opens the action resolver screen for a result and passes the optional filter under the
 * "filter-criteria" extra; the caller chooses the request code.
 */
package app.library.resolver;

import android.app.Activity;
import android.content.Intent;

import com.adobe.creativesdk.foundation.adobeinternal.adobe360.Adobe360WorkflowActionFilter;
import com.adobe.creativesdk.foundation.applibrary.internal.ActionResolverActivity;

public class ActionResolverLauncher {
    /**
     * Same key that ActionInstaller writes into the result intent and ResolvedAction reads back.
     */
    public static final String ACTION_ID = "ActionID";

    private ActionResolverLauncher() {
    }

    public static void startResolver(Adobe360WorkflowActionFilter adobe360WorkflowActionFilter, Activity activity, int i) {
        Intent intent = new Intent(activity, ActionResolverActivity.class);
        if (adobe360WorkflowActionFilter != null) {
            intent.putExtra("filter-criteria", adobe360WorkflowActionFilter);
        }
        activity.startActivityForResult(intent, i);
    }
}
