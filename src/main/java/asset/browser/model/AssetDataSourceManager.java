/*
 * Keeps one shared registry of the browser's asset sources, rebuilds it on refresh and fills it in
 * as sources report back. After setListener supplies the Account, refresh builds an AssetSource
 * for each supported type that GridSupport reports available and counts them as pending. Each
 * onDataSourceReady call lowers that count, announces a non-empty source through
 * NotificationCenter and records it, and the manager becomes ready when the count reaches zero.
 * Until the first refresh that runs while the network is reachable, the map and the ready list are
 * null.
 */
package asset.browser.model;

import com.adobe.creativesdk.foundation.adobeinternal.net.AdobeNetworkReachabilityUtil;

import app.assets.ui.grid.GridSupport;
import app.notification.NotificationCenter;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import app.dcx.cloud.Account;
import adobe.photo.error.AssetDataSource;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssetDataSourceManager {

    private boolean started = false;
    private Account listener;
    private Map<AssetDataSource, AssetSource> dataSourceMap;
    private List<AssetDataSource> readyDataSources;
    private boolean ready = false;
    private int pendingCount;
    /**
     * Created lazily by getInstance on first use; the constructor is private, so getInstance is
     * the only way to reach the manager.
     */
    private static AssetDataSourceManager instance;

    private AssetDataSourceManager() {
    }

    /**
     * Builds a new EnumSet on each call, so callers cannot change the supported set; initialize
     * walks it in enum declaration order.
     */
    public static Set<AssetDataSource> getSupportedSources() {
        return EnumSet.of(AssetDataSource.AdobeAssetDataSourcePSMix, AssetDataSource.AdobeAssetDataSourceCompositions, AssetDataSource.AdobeAssetDataSourceDraw, AssetDataSource.AdobeAssetDataSourceSketches, AssetDataSource.AdobeAssetDataSourcePSFix);
    }

    public static AssetDataSourceManager getInstance() {
        if (instance == null) {
            instance = new AssetDataSourceManager();
        }
        return instance;
    }

    /**
     * Registers only the sources that GridSupport reports available for the current Account, so
     * pendingCount equals the number actually created, not the five supported.
     */
    private void initialize() {
        dataSourceMap = new HashMap<>();
        ready = false;
        readyDataSources = new ArrayList<>();
        for (AssetDataSource sourceType : getSupportedSources()) {
            if (GridSupport.isAvailable(sourceType, getInstance().getListener())) {
                /// if the source isnt supported then it wont be in the pending list...
                AssetSource ds = new AssetSource(sourceType, getInstance().getListener());
                ds.setSessionListener(new BrowserSessionListener(sourceType));
                dataSourceMap.put(sourceType, ds);
            }
        }
        // For example, if three of the five supported sources are available, pendingCount starts
        // at 3 and ready becomes true after the third onDataSourceReady call.
        pendingCount = dataSourceMap.size();
    }

    private void checkReady() {
        if (!ready) {
            for (Map.Entry<AssetDataSource, AssetSource> source : dataSourceMap.entrySet()) {
            }
        }
    }

    public Account getListener() {
        return listener;
    }

    /**
     * Returns null before the first refresh and for any source type that was not registered.
     */
    public AssetSource getDataSource(AssetDataSource item) {
        if (dataSourceMap != null && dataSourceMap.containsKey(item)) {
            return dataSourceMap.get(item);
        }
        return null;
    }

    /**
     * Returns a new list each time, empty before the first refresh, so callers may change it
     * without touching the map.
     */
    public List<AssetSource> getDataSources() {
        if (dataSourceMap == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(dataSourceMap.values());
    }

    /**
     * Returns the live list, which is null before the first successful refresh.
     */
    public List<AssetDataSource> getReadyDataSources() {
        return readyDataSources;
    }

    /**
     * True only when the count equals the size of the supported set.
     */
    public boolean isAllSourcesCount(int totalCount) {
        return totalCount == getSupportedSources().size();
    }

    public boolean isSupported(AssetDataSource dataSource) {
        return getSupportedSources().contains(dataSource);
    }

    /**
     * When the network is unreachable it returns at once, and the previous map and ready state
     * stay as they were.
     */
    public void refresh(boolean forced) {
        if (!AdobeNetworkReachabilityUtil.getSharedInstance().isReachable()) {
            return;
        }
        dataSourceMap = null;
        readyDataSources = null;
        initialize();
        checkReady();
    }

    /**
     * Every call lowers pendingCount, but only a source whose count is not zero is announced and
     * added to readyDataSources.
     */
    public void onDataSourceReady(AssetDataSource source) {
        pendingCount--;
        if (getInstance().getDataSource(source).getCount() != 0) {
            Map<String, Object> payload = new HashMap<String, Object>();
            payload.put("DataSourceReady", source);
            NotificationPayload notification = new NotificationPayload(NotificationType.AdobeDataSourceReady, payload);
            NotificationCenter.getInstance().postNotification(notification);
            readyDataSources.add(source);
        }
        // The manager is ready once every registered source has reported, even if none of them had
        // items.
        if (pendingCount == 0) {
            ready = true;
        }
    }

    public void setListener(Account listener) {
        this.listener = listener;
    }
}
