/*
 * Handles picking a workflow action. If its package can be launched, the activity finishes with
 * the action id as its result. Otherwise the market page opens and the action is held in a static
 * field until checkPendingInstall runs. That later call returns the result only if the package has
 * become launchable, and it clears the pending action either way.
 */
package app.library2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.archive.ops.WorkflowAction;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class ActionInstaller {
    private static WorkflowAction pendingAction = null;

    public static void checkPendingInstall(Activity activity) {
        if (pendingAction != null) {
            String packageName = pendingAction.getPackageName();
            if (activity.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                Logger.log(LogLevel.DEBUG, "", "!installed : " + packageName);
            } else {
                Logger.log(LogLevel.DEBUG, "", "installed " + packageName);
                returnActionResult(pendingAction, activity);
            }
            // Cleared even when the package is still missing, so each openMarket leads to at most
            // one check.
            pendingAction = null;
        }
    }

    public static void openMarket(WorkflowAction workflowAction, Activity activity) {
        pendingAction = workflowAction;
        String packageName = workflowAction.getPackageName();
        if (activity.getPackageManager().getLaunchIntentForPackage(pendingAction.getPackageName()) != null) {
            Logger.log(LogLevel.DEBUG, "", "package already installed, " + packageName);
            pendingAction = null;
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        intent.addFlags(1476395008);
        activity.startActivity(intent);
    }

    public static void returnActionResult(WorkflowAction workflowAction, Activity activity) {
        Bundle bundle = new Bundle();
        // The "ActionID" key here is what ResolvedAction.fromIntent looks up.
        bundle.putString("ActionID", workflowAction.getActionId());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
