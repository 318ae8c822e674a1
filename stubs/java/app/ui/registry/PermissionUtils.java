// Stand-in of the Samsung in-app-purchase SDK's store checks (the Galaxy Store cannot be had here).
// It asks the package manager for the store package like the SDK does, so on this host the store
// is not installed; the install request opens the store's page by intent.
package app.ui.registry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PermissionUtils {
    static final String STORE_PACKAGE = "com.sec.android.app.samsungapps";

    private PermissionUtils() {
    }

    public static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getApplicationInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStoreEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(STORE_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The stand-in cannot check the store's signature, so it never counts a store as valid. */
    public static boolean isStoreValid(Context context) {
        return false;
    }

    public static void requestStoreInstall(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://StoreVersionInfo/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void showDialog(final Activity activity, String title, String message, final boolean finishActivity,
                                  final Runnable onOk, boolean showCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOk != null) {
                            onOk.run();
                        }
                        if (finishActivity) {
                            activity.finish();
                        }
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }
}
