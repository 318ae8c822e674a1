/*
 * Provides a BaseAssetFragment whose session is built on the default cloud and whose list pane is
 * an AssetListFragment initialised from a bundle; the aps argument is not used when creating the
 * session.
 */
package app.assets.ui.grid;

import android.os.Bundle;

import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import app.assets.sdk.core.model.CloudSession;
import app.cloud.CloudException;
import app.cloud.CloudManager;

public class AssetSessionFragment extends BaseAssetFragment {
    private static final String TAG = AssetSessionFragment.class.getSimpleName();

    @Override
    public void initSession(String aps) {
        CloudSession session = null;
        try {
            session = CloudSession.create(CloudManager.getInstance().getDefaultCloud());
        } catch (CloudException ex) {
            // The failure is only logged with its error code and description.
            Logger.log(LogLevel.ERROR, TAG, ex.getErrorCode().name()+" : "+ex.getDescription());
        }
        // When creation threw, null is stored here as the session.
        this.session = session;
    }

    @Override
    public AssetListFragment createListFragment(Bundle bundle) {
        AssetListFragment fragment = new AssetListFragment();
        fragment.init(bundle);
        return fragment;
    }
}
