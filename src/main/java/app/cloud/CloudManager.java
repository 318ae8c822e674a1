package app.cloud;

import android.os.Handler;

import app.dcx.cloud.Account;
import app.sdk.callback.CompletionCallback;
import app.sdk.callback.ErrorCallback;
import app.ui.widget.ResultException;

import java.util.ArrayList;

/**
 * Keeps the signed-in user's cloud accounts and which of them is the default (current) one. The
 * user's cloud is the storage service the app is configured with (cloud.server.url, else the
 * storage host).
 */
public class CloudManager {

    private static final CloudManager instance = new CloudManager();

    private volatile Account currentAccount;
    private final ArrayList<Account> clouds = new ArrayList<>();

    public static CloudManager getInstance() {
        return instance;
    }

    public Account getCurrentAccount() throws CloudException {
        if (currentAccount == null) {
            throw new CloudException(CloudException.CloudErrorCode.AdobeCloudErrorNoCloudSpecified);
        }
        return currentAccount;
    }

    public Account getAccount() throws CloudException {
        return getCurrentAccount();
    }

    public Account getDefaultCloud() throws CloudException {
        return getCurrentAccount();
    }

    public void setDefaultCloud(Account cloud) {
        currentAccount = cloud;
    }

    /**
     * Hands the user's clouds to completion (through the handler when given, else at once, on
     * the calling thread); the first becomes the default when none is set.
     */
    public void fetchClouds(final CompletionCallback<ArrayList<Account>> completion, ErrorCallback<ResultException> error, Handler handler) {
        final ArrayList<Account> result;
        synchronized (clouds) {
            if (clouds.isEmpty()) {
                clouds.add(new Account());
            }
            if (currentAccount == null) {
                currentAccount = clouds.get(0);
            }
            result = new ArrayList<>(clouds);
        }
        Runnable delivery = () -> completion.onCompletion(result);
        if (handler != null) {
            handler.post(delivery);
        } else {
            delivery.run();
        }
    }

    /** The clouds fetched so far (empty before a fetch). */
    public ArrayList<Account> getClouds() {
        synchronized (clouds) {
            return new ArrayList<>(clouds);
        }
    }
}
