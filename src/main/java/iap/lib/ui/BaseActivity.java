/*
 * Base class for activities that talk to the in-app purchase service. onCreate obtains a shared
 * helper before the framework setup runs, and releaseHelper disposes it. checkRequirements lets
 * work proceed only when the store app is installed, enabled and valid. onDestroy dismisses any
 * progress dialog. Failures are shown in PermissionUtils dialogs, and one case is also recorded in
 * errorListener, which setErrorListener can replace before checkRequirements is called.
 */
package iap.lib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import iap.lib.core.model.ErrorListener;
import app.ui.registry.IapHelper;
import app.ui.registry.PermissionUtils;
import iap.lib.core.ResourceIds;

public abstract class BaseActivity extends Activity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public IapHelper iapHelper = null;
    public boolean showPermissionDialog = true;
    public boolean requireStoreApp = true;
    public ErrorListener errorListener = new ErrorListener();
    private Dialog progressDialog = null;

    /**
     * Returns true only when the store app is installed, enabled and passes isStoreValid. Every
     * other path shows a dialog or an install request and returns false. Only the invalid-store
     * path records error -1002.
     */
    public boolean checkRequirements() {
        if (PermissionUtils.isStoreInstalled(this)) {
            if (!PermissionUtils.isStoreEnabled(this)) {
                // Opens the store app's system settings page so it can be enabled
                Runnable openStoreSettings = new Runnable() {
                    @Override
                    public void run() {
                        final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:com.sec.android.app.samsungapps"));
                        // Request code 3 identifies this round trip to the settings page when the
                        // result comes back to onActivityResult.
                        startActivityForResult(intent, 3);
                    }
                };
                // This dialog passes false and the openStoreSettings action, while the
                // invalid-store dialog below passes true and no action.
                PermissionUtils.showDialog(this, getString(ResourceIds.ResStringIds.string4),
                     getString(ResourceIds.ResStringIds.string11), false, openStoreSettings, true);
            } else {
                if (PermissionUtils.isStoreValid(this)) {
                    return true;
                }
                errorListener.setError(-1002, getString(ResourceIds.ResStringIds.string7));
                PermissionUtils.showDialog(this, getString(ResourceIds.ResStringIds.string4),
                     getString(ResourceIds.ResStringIds.string7), true, null, true);
            }
        } else {
            PermissionUtils.requestStoreInstall(this);
        }
        return false;
    }

    /**
     * Disposes the helper and sets the field to null. A second call does nothing, and code that
     * needs the helper again must get a new one from IapHelper.getInstance.
     */
    public void releaseHelper() {
        if (this.iapHelper != null) {
            this.iapHelper.dispose();
            this.iapHelper = null;
        }
    }

    public void setErrorListener(ErrorListener _errorListener) {
        this.errorListener = _errorListener;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.getIntent();
        this.iapHelper = IapHelper.getInstance(this);
        try {
            final Toast toast = Toast.makeText(this, ResourceIds.ResStringIds.string2, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        try {
            // Dismissing a dialog whose window is already gone can throw. Such failures are only
            // logged, so super.onDestroy still runs.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
