/*
 * Contract for the object that fills a one-up viewer. It is initialized from saved Bundle state,
 * the OneUpData, an activity and an account, and bound to a content layout and title. After that
 * it is driven through data loading, page selection, item actions, sharing, asset changes and the
 * loading indicator. isFullscreen reports whether the handler shows its content fullscreen.
 */
package e.a.d.b.i.t.oneup.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sdk.suite.platform.core.internal.utils.share.ShareResult;
import adobe.photo.error.CloudAsset;
import app.dcx.cloud.Account;

public interface OneUpViewHandler {
	
	public void initialize(Bundle state, OneUpData data, Activity context, Account account);
	public void bindLayout(OneUpData data, RelativeLayout content, TextView pageTitle);
	public void share(Activity context, String tenantId, String serverURL, String token, View shareButton, boolean fromButton, int selectedPageIndex, ShareResult shareResult);
	public void onAssetChanged(CloudAsset cloudAsset);
	public void loadData(OneUpData data, Account curAccount);
	public void onItemAction(int action, OneUpData data, Activity context, Account curAccount);
	public void setLoading(boolean loading);
	public void onPageSelected(int selectedPageIndex);
	public boolean isFullscreen();

}
