/*
 * Base class for backend-specific uploaders. Subclasses implement cancel and handleResponse, which
 * receives the initiate response and the local file, and report back through the notify helpers.
 * Each helper wraps a single callback call in a Runnable and passes it to runOn. runOn posts it to
 * the given handler or, when the handler is null, runs it at once on the calling thread.
 */
package e.a.d.b.i.t.upload;

import android.os.Handler;

import app.storage.model.IdValidator;
import app.web.callback.UploadCallback;
import network.request.HttpResponse;
import network.request.NetworkClient;
import app.ui.widget.ResultException;
import adobe.photo.error.AssetError;
import app.dcx.manifest.DriveItem;
import app.dcx.manifest.OperationCallback;

import java.io.File;

public abstract class UploadStrategy {
    public UploadCallback callback;
    public IdValidator progressListener;
    public long totalBytes;
    public Handler handler;
    public Boolean overwrite;

    public NetworkClient network;

    public abstract void cancel();

    public abstract void handleResponse(HttpResponse initResponse, File localFile);

    // Posts to the handler if there is one, else runs on the current thread
    private void runOn(final Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            new Thread(runnable).run();
        }
    }

    /**
     * Uses the handler argument as given rather than the handler field, so the caller chooses the
     * thread on each call.
     */
    public void notifySuccess(final UploadCallback callback, Handler handler, final IdValidator id) {
        runOn(new Runnable() {
            @Override
            public void run() {
                callback.onCompletion(id);
            }
        }, handler);
    }

    public void notifyError(final UploadCallback callback, Handler handler, final AssetError err) {
        runOn(new Runnable() {
            @Override
            public void run() {
                callback.onError(err);
            }
        }, handler);
    }

    /**
     * The progress value is passed through unchanged, and the caller sets its scale.
     */
    public void notifyProgress(final UploadCallback callback, Handler handler, final double progress) {
        runOn(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress);
            }
        }, handler);
    }

    /**
     * Unlike the other helpers, this one targets an OperationCallback and passes the item and the
     * result together in a single onResult call.
     */
    public void notifyResult(final OperationCallback callback, Handler handler, final DriveItem item, final ResultException result) {
        runOn(new Runnable() {
            @Override
            public void run() {
                callback.onResult(item, result);
            }
        }, handler);
    }

}
