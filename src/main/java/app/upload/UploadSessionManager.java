/*
 * Tracks active upload queues with one manager per endpoint class, held in a static map; each
 * manager keys its queues by the endpoint's display name. startSession registers a new
 * UploadQueue, posts started and active notifications, and starts the queue in parallel 400 ms
 * later. complete and cancel both go through finishSession, which removes the queue and saves its
 * item stats to UploadHistory. 200 ms later it posts the completed or cancelled notification,
 * preceded by a no-sessions notification once the FileRef, ArchiveContainer and MediaAsset
 * managers are all empty.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;

import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;

import adobe.photo.error.FileRef;
import adobe.photo.error.MediaAsset;
import app.dcx.manifest.ArchiveContainer;
import app.notification.NotificationCenter;
import app.notification.NotificationName;
import app.notification.NotificationPayload;
import app.notification.NotificationType;
import app.ui.widget.UiThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadSessionManager <EndPointType extends UploadEndPoint<EndPointType>> {

    public static final String SESSION_KEY = "upload_session_key";
    /**
     * Keyed by endpoint class and filled lazily by getInstance.
     */
    private static Map<Class<? extends UploadEndPoint>, UploadSessionManager> managers = new HashMap<>();
    /**
     * Keyed by display name, so two endpoints with the same display name share one slot.
     */
    private Map<String, UploadQueue<EndPointType>> sessions = new HashMap<>();
    /**
     * Set by startSession; this class never clears it.
     */
    public static boolean started = false;
    public static boolean notificationsEnabled = true;

    private UploadSessionManager() {}

    public static void postStatus(UploadSessionManager mgr, NotificationName notification) {
        mgr.postEvent(notification);
    }

    public static void postStatusWithSession(UploadSessionManager mgr, NotificationName notification, UploadQueue session) {
        mgr.postEventWithSession(notification, session);
    }

    /**
     * Counts sessions across the three endpoint types; calling it creates any of those managers
     * that do not exist yet.
     */
    public static Boolean noActiveSessions() {
        int res = UploadSessionManager.getInstance(FileRef.class).getSessionCount() +
                UploadSessionManager.getInstance(ArchiveContainer.class).getSessionCount() +
                UploadSessionManager.getInstance(MediaAsset.class).getSessionCount();
        if (res == 0) {
           return true;
        }
        return false;
    }

    public static <T extends UploadEndPoint<T>> UploadSessionManager<T> getInstance(Class<T> clazz) {
        // The first request for a class creates its manager, and later calls for the same class
        // return that instance.
        if(managers.get(clazz) == null) {
            managers.put(clazz, new UploadSessionManager<>());
        }
        return managers.get(clazz);
    }

    private void postEvent(NotificationName notification) {
        NotificationPayload payload = new NotificationPayload(notification, null);
        // Only the two overall-status notifications are forwarded; any other name passed here is
        // dropped.
        if((notification == NotificationType.AdobeNoUploadSessions) || (notification == NotificationType.AdobeUploadSessionsActive)) {
            NotificationCenter.getInstance().postNotification(payload);
        }
    }

    private void postEventWithSession(NotificationName notification, UploadQueue<EndPointType> session) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put(SESSION_KEY, session);
        NotificationPayload payload = new NotificationPayload(notification, userInfo);
        NotificationCenter.getInstance().postNotification(payload);

        // Marks UploadState when a session completes normally, not when it is cancelled.
        if(notification == NotificationType.AdobeCCFilesUploadSessionComplete)
            UploadState.sessionCompleted = true;
    }

    private void putSession(EndPointType endPoint, UploadQueue<EndPointType> session) {
        sessions.put(endPoint.getDisplayName(), session);
    }

    private void finishSession(final EndPointType endPoint, final boolean cancelled) {
        if(hasSession(endPoint)) {
            final UploadQueue<EndPointType> session = removeSession(endPoint);
            if (cancelled) {
                // A cancelled queue is cleared before its stats are saved, so the saved items
                // reflect the state after cancelAndClear.
                session.cancelAndClear();
            }

            if (session.getStats() != null) {
                UploadHistory.saveHistory(session.getStats().allItems());
            }

            // the notifications are posted on the main thread after a short delay
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Finishing a FileRef session turns notificationsEnabled off, and this class
                    // never turns it back on.
                    if (endPoint instanceof FileRef) {
                        notificationsEnabled = false;
                    }

                    // The session was removed before the delay, so it no longer counts here; the
                    // no-sessions notice is posted before the completion notice.
                    if (noActiveSessions()) {
                        postStatus(UploadSessionManager.this, NotificationType.AdobeNoUploadSessions);
                    }

                    postStatusWithSession(UploadSessionManager.this, cancelled ?
                            NotificationType.AdobeCCFilesUploadSessionCancelled :
                            NotificationType.AdobeCCFilesUploadSessionComplete, session);

                }
            }, 200);
        }
    }

    private UploadQueue<EndPointType> removeSession(EndPointType endPoint) {
        return sessions.remove(endPoint.getDisplayName());
    }

    public void cancel(EndPointType endPoint) {
        finishSession(endPoint, true);
    }

    public void startSession(ArrayList<AdobeUploadFileInfo> urls, EndPointType endPoint, List<UploadTransport<EndPointType>> transports) {
        // A second start for an endpoint that already has a session does nothing.
        if(hasSession(endPoint)) return;
        final UploadQueue<EndPointType> session = new UploadQueue<>(endPoint, urls, transports);
        started = true;
        putSession(endPoint, session);
        postEventWithSession(NotificationType.AdobeCCFilesUploadSessionStarted, session);
        postEvent(NotificationType.AdobeUploadSessionsActive);

        // The map holds the queue while the session is registered; the weak reference only lets
        // the delayed start skip a queue that has since been collected.
        final WeakReference<UploadQueue<EndPointType>> queueRef = new WeakReference<>(session);
        // the queue is started after a short delay
        UiThread.getHandler().postDelayed(new Runnable(){
            @Override
            public void run() {
                UploadQueue<EndPointType> queue = queueRef.get();
                if (queue != null) {
                    queue.startParallel();
                }
            }
        } , 400);

    }

    public List<String> getSessionIds() {
        // Returns a new list of the keys, so callers can iterate it while sessions are added or
        // removed.
        return new ArrayList<String>(sessions.keySet());
    }

    public int getSessionCount() {
        return this.sessions.size();
    }

    public UploadQueue<EndPointType> getSession(EndPointType endPoint) {
        return sessions.get(endPoint.getDisplayName());
    }

    public UploadQueue<EndPointType> getSessionById(String id) {
        return sessions.get(id);
    }

    public boolean hasSession(EndPointType endPoint) {
        return sessions.containsKey(endPoint.getDisplayName());
    }

    public void complete(EndPointType endPoint) {
        finishSession(endPoint, false);
    }

}
