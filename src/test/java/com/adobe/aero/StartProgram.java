package com.adobe.aero;

import adobe.photo.error.AssetBrowserLauncher;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.FileRef;
import adobe.photo.error.Job;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.SortOrder;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import app.archive.ops.ArchiveOperation;
import app.archive.ops.MessageSender;
import app.archive.ops.OperationTask;
import app.archive.ops.Outcome;
import app.cloud.CloudManager;
import app.cloud.asset.util.MimeTypes;
import app.cloud.sdk.core.internal.common.WidgetDefaults;
import app.dcx.manifest.SyncClient;
import app.dcx.manifest.SyncGroupMonitor;
import app.dcx.manifest.SyncListener;
import app.desktop.send.CreativeCloudApp;
import app.desktop.send.SendCallback;
import app.desktop.send.SendException;
import app.desktop.send.SendToDesktop;
import app.library.progress.ProgressTracker;
import app.storage.model.StorageItem;
import app.storage.session.StorageSessionManager;
import app.ui.widget.CancelDownloadService;
import app.ui.widget.ResultException;
import app.ui.widget.TaskRegistry;
import app.upload.AssetUploadTask;
import app.upload.ErrorListDialog;
import app.upload.FileUploadTask;
import app.upload.UploadEndPoint;
import app.upload.UploadItem;
import app.upload.UploadQueue;
import app.upload.UploadSessionManager;
import app.upload.UploadTransport;
import asset.browser.model.OneUpDataSource;
import collaboration.callbacks.CollaboratorsCallback;
import collaboration.models.CollaborationSummary;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaborationInvite;
import com.adobe.creativesdk.foundation.internal.collaboration.models.AdobeCollaboratorUser;
import com.adobe.creativesdk.foundation.internal.storage.controllers.upload.AdobeUploadFileInfo;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;
import e.a.d.b.i.collab.CollaborationException;
import e.a.d.b.i.collab.FilePathUri;
import e.a.d.b.i.t.upload.UploadSession;
import errors.NetworkError;
import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import network.request.HttpResponse;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.cloud.MainLoop;
import app.auth2.AuthConfig;
import app.library.AppLibraryLauncher;
import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import app.library.resolver.ActionResolverLauncher;
import com.adobe.creativesdk.foundation.internal.settings.CloudPickerActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.adobe.aero.screens.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import localserver.ContentServer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts the program under Robolectric as a user would: the application, then the launcher
 * activity (or the activity a deep link opens), following each activity the program starts and
 * printing the screen in front with its visible text. Not part of the test run; README says how
 * to start it.
 *
 * -Dstart.link=URL     open this link (a VIEW intent) instead of the launcher; {server} in it
 *                      stands for the local content server's base URL
 * -Dstart.taps=a,b,... then tap each in turn: a view id name, "text=Some label" (a text, a link
 *                      in a text, a list item or a button's description), "type=id:text" (type
 *                      into a field), "hold=id" (a long press), "touch" (a finger on the middle
 *                      of the screen), or "back"
 * -Dstart.launch=NAME  before the taps, the screen in front calls a library launcher, as a host
 *                      app does: "assets" (the asset browser), "apps" (the apps catalog),
 *                      "signin" (the sign-in page; then tap "signin=email:password"),
 *                      "actions" (the 360 action resolver), "clouds" (the cloud picker);
 *                      library jobs: "upload", "download", "desktop", "syncgroup",
 *                      "collaborators", "package" (each method says what its args are)
 * -Dstart.args=a,b,... the launcher's input; a tap "launch=NAME" calls a launcher later, e.g.
 *                      after a sign-in
 *
 * A screen that was started for a result prints what it hands back to the one that started it.
 *
 * The local servers start first; the user grants the camera when asked, surfaces are created, and
 * web pages finish loading (nothing is fetched).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /** Stand-ins of outside servers, started before Robolectric creates the application. */
    @BeforeClass
    public static void startServers() throws Exception {
        localserver.ImsServer.start();
        localserver.FlagsServer.start();
        stubs.cloud.LocalCloudServer.start();
        ContentServer.start();
        // the community REST and GraphQL server (stubs/java/community/server) answers the gallery
        community.server.CommunityServer.start();
    }

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }


    /** The launcher's input, from -Dstart.args. */
    private static final String[] ARGS = System.getProperty("start.args", "").isEmpty() ? new String[0]
            : System.getProperty("start.args").split(",");

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Set<Object> answered = new HashSet<>();
    private final Set<View> surfaces = new HashSet<>();
    private final Map<WebView, String> pages = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        System.out.println("application: " + app.getClass().getName());
        String link = System.getProperty("start.link", "").replace("{server}", System.getProperty("aero.server.url"));
        if (link.isEmpty()) {
            open(new Intent(app, MainActivity.class), -1);
        } else {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            view.setPackage(app.getPackageName());
            Intent resolved = app.getPackageManager().resolveActivity(view, 0) == null ? null
                    : view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            if (resolved == null) {
                System.out.println("no screen opens " + link);
                return;
            }
            open(resolved, -1);
        }
        settle();
        String launch = System.getProperty("start.launch", "");
        if (!launch.isEmpty() && !screens.isEmpty()) {
            System.out.println("\n> launch " + launch);
            launch(screens.peek().controller.get(), launch, ARGS);
            settle();
        }
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank() || screens.isEmpty()) {
                continue;
            }
            System.out.println("\n> tap " + tap.trim());
            if (tap.trim().startsWith("launch=")) {
                launch(screens.peek().controller.get(), tap.trim().substring(7), ARGS);
            } else {
                tap(screens.peek().controller.get(), tap.trim());
            }
            settle();
        }
    }

    private static void launch(Activity front, String what, String[] args) throws Exception {
        switch (what) {
            case "assets":
                AssetBrowserLauncher.getInstance().launch(front, 1);
                break;
            case "apps":
                AppLibraryLauncher.launch(front);
                break;
            case "signin":
                AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted()
                        .login(new AuthConfig.Builder().withActivity(front).withRequestCode(1).build());
                break;
            case "actions":
                ActionResolverLauncher.startResolver(null, front, 2);
                break;
            case "clouds":
                front.startActivityForResult(new Intent(front, CloudPickerActivity.class), 3);
                break;
            case "upload":
                launchUpload(front, args);
                break;
            case "download":
                launchDownload(args);
                break;
            case "desktop":
                launchDesktop(args);
                break;
            case "syncgroup":
                launchSyncGroup(args);
                break;
            case "collaborators":
                launchCollaborators(args);
                break;
            case "package":
                launchPackage(args);
                break;
            default:
                System.out.println("no launcher " + what);
        }
    }

    // issue 15, jobs 5-7: upload, download, desktop, syncgroup, collaborators, package

    /**
     * upload: args[0] is a cloud folder (e.g. /files/Photos; under /s3/ storage answers S3
     * credentials) or album:CATALOG/ALBUM; the rest are local files, one "cancel:FILE" of them is
     * cancelled through CancelDownloadService's intent once its upload runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void launchUpload(Activity front, String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("  (args: a cloud folder or album:CATALOG/ALBUM, then local files)");
            return;
        }
        boolean toAlbum = args[0].startsWith("album:");
        UploadEndPoint endPoint;
        if (toAlbum) {
            String[] ids = args[0].substring(6).split("/", 2);
            MediaAsset album = new MediaAsset();
            album.parseFromJson(new JSONObject().put("id", ids[ids.length - 1]), new SortOrder(ids[0], null, null));
            album.setBaseUrl(WidgetDefaults.get().getStorageEndpoint());
            endPoint = album;
        } else {
            endPoint = FileRef.fromUri(URI.create(args[0]));
        }
        ArrayList<AdobeUploadFileInfo> files = new ArrayList<>();
        List<UploadTransport> transports = new ArrayList<>();
        int cancel = -1;
        for (int i = 1; i < args.length; i++) {
            String path = args[i].startsWith("cancel:") ? args[i].substring(7) : args[i];
            cancel = path.equals(args[i]) ? cancel : i - 1;
            AdobeUploadFileInfo info = new AdobeUploadFileInfo();
            info.setUrl(new File(path).getAbsoluteFile().toURI().toURL());
            info.setMimeType(MimeTypes.getType(FilenameUtils.getExtension(path)));
            files.add(info);
            transports.add(toAlbum ? new FileUploadTask() : new AssetUploadTask());
        }
        UploadSessionManager manager = UploadSessionManager.getInstance(endPoint.getClass());
        manager.startSession(files, endPoint, transports);
        UploadQueue queue = manager.getSession(endPoint);
        List<UploadItem> items = new ArrayList<>(queue.getItems());
        Map<UploadItem, UploadItem.State> shown = new HashMap<>();
        for (UploadItem item : items) {
            queue.addObserver(item, (observable, changed) -> {
                if (shown.put(item, item.getState()) != item.getState()) {
                    System.out.println("  " + item.location + ": " + item.getState());
                }
            });
        }
        UploadTransport cancelled = cancel < 0 ? null : transports.get(cancel);
        String cancelledName = cancel < 0 ? null : items.get(cancel).location;
        int notification = cancel < 0 ? 0 : Integer.parseInt(items.get(cancel).id);
        boolean[] sent = {cancelled == null};
        MainLoop.until(() -> {
            AssetFile file = cancelled instanceof AssetUploadTask ? ((AssetUploadTask) cancelled).task : null;
            Job job = cancelled instanceof FileUploadTask ? ((FileUploadTask) cancelled).task : null;
            if (!sent[0] && (job != null || file != null && UploadSession.getStrategy(file.upload) != null)) {
                // the host's upload notification: its cancel action is CancelDownloadService's intent for the item's id
                if (file != null) {
                    TaskRegistry.getInstance().putTask(notification, file);
                } else {
                    TaskRegistry.getInstance().putJob(notification, job);
                }
                System.out.println("  cancel " + cancelledName + " through CancelDownloadService (notification " + notification + ")");
                front.startService(new Intent(front, CancelDownloadService.class)
                        .putExtra("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION_NOTIFICATION_ID", notification));
                Robolectric.buildIntentService(CancelDownloadService.class, shadowOf(front.getApplication()).getNextStartedService()).handleIntent();
                sent[0] = true;
            }
            return queue.getStats() != null && queue.getStats().allItems().size() == items.size();
        });
        for (int i = 0; i < items.size(); i++) {
            UploadItem item = items.get(i);
            AssetFile task = transports.get(i) instanceof AssetUploadTask ? ((AssetUploadTask) transports.get(i)).task : null;
            Job photo = transports.get(i) instanceof FileUploadTask ? ((FileUploadTask) transports.get(i)).task : null;
            System.out.println("  result " + item.location + ": " + item.getState() + (item.resultPath == null ? "" : " → " + item.resultPath)
                    + (photo == null ? "" : " (photo " + photo.getId() + ")") + (task == null || UploadSession.getStrategy(task.upload) == null ? ""
                    : " (UploadSession: " + UploadSession.getStrategy(task.upload).getClass().getSimpleName() + ")"));
        }
        if (queue.getStats() != null && queue.getStats().hasErrors()) {
            if (front instanceof FragmentActivity) {
                ErrorListDialog failed = new ErrorListDialog();
                failed.setErrors(queue.getStats().errorItems);
                failed.show(((FragmentActivity) front).getSupportFragmentManager(), "failed uploads");
            } else {
                System.out.println("  (the failed-items list is a dialog fragment: launch upload from a screen with fragments, e.g. after -Dstart.launch=assets)");
            }
        }
        if (toAlbum) {
            MediaAsset album = (MediaAsset) endPoint;
            byte[] listing = http("GET", "/v2/catalogs/" + album.getCatalog().getId() + "/albums/" + album.getId() + "/assets", null);
            JSONArray photos = listing == null ? new JSONArray() : new JSONObject(new String(listing, StandardCharsets.UTF_8)).getJSONArray("assets");
            if (listing != null) {
                System.out.println("  album " + album.getId() + " now holds:");
            }
            for (int i = 0; i < photos.length(); i++) {
                JSONObject photo = photos.getJSONObject(i).getJSONObject("asset");
                System.out.println("    " + photo.getString("id") + " " + photo.getJSONObject("payload").getJSONObject("importSource").getString("fileName"));
            }
        } else {
            printFolder(args[0]);
        }
    }

    /** The folder's listing as the asset browser reads it (OneUpDataSource over the default cloud). */
    private static void printFolder(String path) throws Exception {
        List<Object> answers = new ArrayList<>();
        CloudManager.getInstance().fetchClouds(clouds -> {
            AssetFolder folder = new AssetFolder(AdobeStorageResourceCollection.h(path.endsWith("/") ? path : path + "/"), null);
            folder.setCloud(clouds.get(0));
            new OneUpDataSource(folder).load(listing -> {
                System.out.println("  " + path + " now holds:");
                for (CloudAsset asset : listing.getItems()) {
                    System.out.println("    " + asset.getName() + (asset instanceof AssetFile ? " (" + ((AssetFile) asset).getSize() + " bytes)" : "/"));
                }
                answers.add(listing);
            }, error -> answers.add(println("  listing of " + path + ": " + describe(error))));
        }, null, null);
        MainLoop.until(() -> !answers.isEmpty());
    }

    /** download: args are a cloud file path and a local path; StorageSessionManager writes the one to the other. */
    private static void launchDownload(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("  (args: a cloud file path, a local path)");
            return;
        }
        List<Object> answers = Collections.synchronizedList(new ArrayList<>());
        StorageSessionManager.getInstance().get(new URL(WidgetDefaults.get().getStorageEndpoint() + args[0]), args[1],
                done -> answers.add(println("  " + args[0] + " → " + args[1] + ": " + new File(args[1]).length() + " bytes written")),
                error -> answers.add(println("  " + args[0] + ": " + describe(error))));
        MainLoop.until(() -> !answers.isEmpty());
    }

    /**
     * desktop: args are a local file and a desktop app (a CreativeCloudApp name; an unknown one,
     * like a missing file, goes as null); SendToDesktop.sendStream sends the file under its name.
     */
    private static void launchDesktop(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("  (args: a local file, a desktop app such as AdobePhotoshopCreativeCloud)");
            return;
        }
        File file = new File(args[0]);
        CreativeCloudApp app = Arrays.stream(CreativeCloudApp.values()).filter(a -> a.name().equals(args[1])).findFirst().orElse(null);
        String type = MimeTypes.getType(FilenameUtils.getExtension(file.getName()));
        List<String> answers = new ArrayList<>();
        SendToDesktop.sendStream(file.isFile() ? new FileInputStream(file) : null, file.getName(), type == null ? "application/octet-stream" : type,
                app, new SendCallback() {
                    @Override
                    public void onError(SendException error) {
                        answers.add(println("  send " + file.getName() + " to " + args[1] + ": SendException " + error.getErrorCode()));
                    }

                    @Override
                    public void onSuccess() {
                        answers.add(println("  send " + file.getName() + " to " + args[1] + ": sent"));
                    }
                });
        MainLoop.until(() -> !answers.isEmpty());
        if (!answers.isEmpty() && answers.get(0).endsWith(": sent")) {
            byte[] kept = http("GET", "/desktop/" + app.name() + "/" + Uri.encode(file.getName()), null);
            System.out.println("  the desktop app keeps " + file.getName() + ": " + (kept == null ? "nothing"
                    : kept.length + " bytes" + (Arrays.equals(kept, Files.readAllBytes(file.toPath())) ? ", the local file's" : ", not the local file's")));
        }
    }

    /**
     * syncgroup: args[0] is a sync group; then NAME=TEXT puts a file into it, -NAME deletes one (the
     * host's plain HTTP to the server), and sync polls: the first starts SyncGroupMonitor, the later
     * ones call syncAndWait.
     */
    private static void launchSyncGroup(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("  (args: a sync group, then NAME=TEXT, -NAME and sync steps)");
            return;
        }
        List<Boolean> syncs = Collections.synchronizedList(new ArrayList<>());
        SyncGroupMonitor monitor = SyncGroupMonitor.create(args[0], new SyncClient(), new SyncListener() {
            public void onSyncStart(ResultException error) {
            }

            public void onItemAdded(StorageItem item, SyncGroupMonitor monitor) {
                System.out.println("    added " + item.name);
            }

            public void onItemChanged(StorageItem item, SyncGroupMonitor monitor) {
                System.out.println("    changed " + item.name);
            }

            public void onItemRemoved(StorageItem item, SyncGroupMonitor monitor) {
                System.out.println("    removed " + item.name);
            }

            public void onSyncStop(ResultException error) {
            }

            public void onSyncCleared(ResultException error, boolean dirty) {
                System.out.println(error == null ? "    sync done, group changed: " + dirty : "    sync failed: " + describe(error));
                syncs.add(dirty);
            }
        }, null);
        for (String step : Arrays.copyOfRange(args, 1, args.length)) {
            System.out.println("  " + step);
            if (!step.equals("sync")) {
                String name = step.startsWith("-") ? step.substring(1) : step.split("=", 2)[0];
                http(step.startsWith("-") ? "DELETE" : "PUT", "/syncgroups/" + args[0] + "/" + Uri.encode(name),
                        step.startsWith("-") ? null : step.substring(step.indexOf('=') + 1));
            } else if (monitor.started) {
                monitor.syncAndWait();
            } else {
                monitor.startWithAssets(new ArrayList<StorageItem>());
                for (int i = 0; i < 1000 && syncs.isEmpty(); i++) {
                    Thread.sleep(10);
                }
            }
        }
        monitor.stop();
        StringBuilder names = new StringBuilder();
        for (StorageItem item : monitor.copyCollection().l()) {
            names.append(' ').append(item.name);
        }
        System.out.println("  group " + args[0] + " as last synced:" + names);
    }

    /** collaborators: args are folder paths; FilePathUri.fetchAsync asks for each one's collaborators. */
    private static void launchCollaborators(String[] args) throws Exception {
        Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
        for (String path : args) {
            new FilePathUri(path).fetchAsync(new CollaboratorsCallback() {
                @Override
                public void onCollaborators(CollaborationSummary summary) {
                    StringBuilder text = new StringBuilder("  " + path + ": owner " + (summary == null ? null : summary.getOwnerId()));
                    for (AdobeCollaboratorUser user : summary == null ? new ArrayList<AdobeCollaboratorUser>() : summary.getCollaboratorUsers()) {
                        text.append("\n    ").append(user.getEmail()).append(" (").append(user.getName()).append(", ").append(user.getType())
                                .append(user instanceof AdobeCollaborationInvite ? ", invited)" : ")");
                    }
                    answers.put(path, text.toString());
                }

                @Override
                public void onBaseEvent(CollaborationException cause) {
                    answers.put(path, "  " + path + ": " + describe(cause));
                }
            });
        }
        MainLoop.until(() -> answers.size() == args.length);
        for (String path : args) {
            System.out.println(answers.getOrDefault(path, "  " + path + ": (no answer)"));
        }
    }

    /**
     * package: args[0] is the 360 action; then ROLE=FILE adds a local file as an input and
     * output=FILE sets the primary output; MessageSender builds the message and OperationTask
     * writes its package into a new folder, listed after.
     */
    private static void launchPackage(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("  (args: an action, then ROLE=FILE inputs and output=FILE)");
            return;
        }
        ArchiveOperation request = new ArchiveOperation(args[0]);
        request.inputs = new LinkedHashMap<>();
        MessageSender sender = new MessageSender();
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] pair = arg.split("=", 2);
            File file = new File(pair[pair.length - 1]);
            Outcome asset = Outcome.ofMessage(file.getPath(), file.getName(), MimeTypes.getType(FilenameUtils.getExtension(file.getName())));
            if (pair[0].equals("output")) {
                sender.setOutput(asset);
            } else {
                request.inputs.put(pair[0], asset);
            }
        }
        File out = Files.createTempDirectory("message").toFile();
        List<Object> answers = new ArrayList<>();
        try {
            new Thread(new OperationTask(sender.build(request), new ProgressTracker(), out.getPath(),
                    error -> answers.add(println("  package: " + describe(error))), answers::add, new Handler(Looper.getMainLooper()))).start();
        } catch (ResultException error) {
            answers.add(println("  message: " + describe(error)));
        }
        MainLoop.until(() -> !answers.isEmpty());
        if (answers.get(0) instanceof String && new File((String) answers.get(0)).isDirectory()) {
            System.out.println("  package written to " + answers.get(0) + ":");
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(out.toPath())) {
                paths.filter(Files::isRegularFile).sorted().forEach(path -> System.out.println("    " + out.toPath().relativize(path)
                        + " (" + path.toFile().length() + " bytes)"));
            }
            System.out.println("  operation.json: " + new String(Files.readAllBytes(new File(out, "operation.json").toPath()), StandardCharsets.UTF_8));
        }
    }

    /** An error as the project's classes report it: its class and type, the HTTP status behind it, its details. */
    private static String describe(Object error) {
        if (!(error instanceof ResultException)) {
            return String.valueOf(error);
        }
        ResultException exception = (ResultException) error;
        StringBuilder text = new StringBuilder(error.getClass().getSimpleName() + " " + exception.getErrorType());
        HttpResponse source = error instanceof NetworkError ? ((NetworkError) error).getResponse() : exception.getErrorSource();
        if (source != null) {
            text.append(" (HTTP ").append(source.getStatusCode()).append(')');
        }
        for (Map.Entry<String, Object> detail : exception.getErrorInfo() == null ? Collections.<String, Object>emptyMap().entrySet() : exception.getErrorInfo().entrySet()) {
            if (!(detail.getValue() instanceof HttpResponse)) {
                text.append(' ').append(detail.getKey()).append('=').append(detail.getValue());
            }
        }
        return text.toString();
    }

    private static String println(String line) {
        System.out.println(line);
        return line;
    }

    /** The host's plain HTTP request to the local cloud server: the answer's body, or null (its status printed). */
    private static byte[] http(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cloud.server.url") + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() >= 300) {
            System.out.println("    " + method + " " + path + ": HTTP " + connection.getResponseCode());
            return null;
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The browser's part on the sign-in page: posts its form with the e-mail and password, then
     * hands the page's redirect to the WebView's client.
     */
    private static void signIn(View root, String[] user) {
        ArrayDeque<View> views = new ArrayDeque<>(List.of(root));
        while (!views.isEmpty() && !(views.peek() instanceof WebView)) {
            View view = views.poll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        if (views.isEmpty()) {
            System.out.println("  (no sign-in page)");
            return;
        }
        WebView web = (WebView) views.peek();
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(page.toString()).openConnection();
            post.setInstanceFollowRedirects(false);
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            String form = "client_id=" + page.getQueryParameter("client_id") + "&redirect_uri="
                    + Uri.encode(page.getQueryParameter("redirect_uri")) + "&email=" + Uri.encode(user[0])
                    + "&password=" + Uri.encode(user.length > 1 ? user[1] : "");
            post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            String redirect = post.getHeaderField("Location");
            System.out.println("  sign-in form: " + post.getResponseCode() + (redirect == null ? "" : " → " + redirect));
            if (redirect != null) {
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
            }
        } catch (IOException e) {
            System.out.println("  (sign-in page unreachable: " + e + ")");
        }
    }

    private void tap(Activity activity, String what) {
        if (what.equals("back")) {
            activity.onBackPressed();
            return;
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        if (what.equals("touch")) {
            long now = SystemClock.uptimeMillis();
            float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        if (what.startsWith("signin=")) {
            signIn(root, what.substring(7).split(":", 2));
            return;
        }
        if (what.startsWith("type=")) {
            String[] field = what.substring(5).split(":", 2);
            int id = activity.getResources().getIdentifier(field[0], "id", activity.getPackageName());
            View input = id == 0 ? null : root.findViewById(id);
            if (input instanceof TextView) {
                ((TextView) input).setText(field.length > 1 ? field[1].replace("{server}", System.getProperty("aero.server.url")) : "");
            } else {
                System.out.println("  (no field to type in: " + field[0] + ")");
            }
            return;
        }
        boolean tapped;
        if (what.startsWith("hold=")) {
            int id = activity.getResources().getIdentifier(what.substring(5), "id", activity.getPackageName());
            tapped = id != 0 && root.findViewById(id) != null && (root.findViewById(id).performLongClick() || true);
        } else if (what.startsWith("text=")) {
            tapped = tapText(root, what.substring(5));
        } else {
            int id = activity.getResources().getIdentifier(what, "id", activity.getPackageName());
            View target = id == 0 ? null : root.findViewById(id);
            View toggle = target instanceof ViewGroup ? findSwitch((ViewGroup) target) : null;
            tapped = target != null && ((toggle != null ? toggle : target).performClick() || true);
        }
        if (!tapped) {
            System.out.println("  (nothing to tap: " + what + ")");
        }
    }

    /** Taps a shown view with the text or description: a text, a link in a text, or a list item. */
    private static boolean tapText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (text.contentEquals(shown)) {
                View clickable = view;
                while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                return (clickable.hasOnClickListeners() ? clickable : view).performClick() || true;
            }
            if (shown instanceof Spanned) {
                Spanned spanned = (Spanned) shown;
                for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (text.contentEquals(shown.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)))) {
                        link.onClick(view);
                        return true;
                    }
                }
            }
        }
        if (view instanceof ImageButton && text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view.performClick() || true;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (hasText(item, text)) {
                    return list.performItemClick(item, i, list.getAdapter().getItemId(i)) || true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The switch of a switch row: a finger on the row's id lands on its switch. */
    private static CompoundButton findSwitch(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof CompoundButton) {
                return (CompoundButton) child;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's question: answered in settle()
        }
        ResolveInfo handler = intent.getComponent() != null ? null
                : app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
        if (handler != null) {
            intent = new Intent(intent).setClassName(app, handler.activityInfo.name);
        }
        if (intent.getComponent() == null) {
            System.out.println("  opens outside the app: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.peek().controller.pause().stop();
        }
        screens.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
    }

    /**
     * Runs the main thread until the program stops starting and finishing screens and its
     * background work is done, then prints the front one. Meanwhile it plays the system's part:
     * the user grants the camera when asked, and surfaces are created for the views that draw on
     * one.
     */
    private void settle() throws Exception {
        for (int round = 0, quiet = 0; round < 200 && quiet < 10; round++) {
            boolean changed = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ShadowActivity.IntentForResult next;
            while (!screens.isEmpty()
                    && (next = shadowOf(screens.peek().controller.get()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            if (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
                Screen done = screens.pop();
                Activity finished = done.controller.get();
                done.controller.pause().stop().destroy();
                if (!screens.isEmpty()) {
                    Activity previous = screens.peek().controller.get();
                    if (done.requestCode >= 0) {
                        printResult(done.requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                        shadowOf(previous).receiveResult(finished.getIntent(),
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    screens.peek().controller.restart().resume();
                }
                changed = true;
            }
            if (!screens.isEmpty()) {
                changed |= grantCamera(screens.peek().controller.get());
                changed |= createSurfaces(screens.peek().controller.get().getWindow().getDecorView());
                changed |= finishPages(screens.peek().controller.get().getWindow().getDecorView());
            }
            quiet = changed ? 0 : quiet + 1;
        }
        print();
    }

    /** What a screen started for a result hands back: the request, the code, the intent's data and extras. */
    private static void printResult(int requestCode, int resultCode, Intent data) {
        StringBuilder line = new StringBuilder("  result of request " + requestCode + ": code " + resultCode
                + (resultCode == Activity.RESULT_OK ? " (OK)" : resultCode == Activity.RESULT_CANCELED ? " (canceled)" : ""));
        if (data != null && data.getData() != null) {
            line.append(", data ").append(data.getData());
        }
        if (data != null && data.getExtras() != null) {
            for (String key : new java.util.TreeSet<>(data.getExtras().keySet())) {
                Object value = data.getExtras().get(key);
                line.append(", ").append(key).append('=').append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
            }
        }
        System.out.println(line);
    }

    private boolean grantCamera(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answered.add(request)) {
            return false;
        }
        System.out.println("  (asks for " + String.join(", ", request.requestedPermissions) + ": granted)");
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** A web view's page finishes loading (nothing is fetched here). */
    private boolean finishPages(View view) {
        boolean finished = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(pages.put(web, url)) && shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                finished = true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finished |= finishPages(((ViewGroup) view).getChildAt(i));
            }
        }
        return finished;
    }

    private boolean createSurfaces(View view) {
        boolean created = false;
        if (view instanceof SurfaceView && surfaces.add(view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
            created = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                created |= createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
        return created;
    }

    private void print() {
        if (screens.isEmpty()) {
            System.out.println("no screen in front: the program has closed");
            return;
        }
        Activity front = screens.peek().controller.get();
        System.out.println("screen in front: " + front.getClass().getName());
        List<String> lines = new ArrayList<>();
        collect(front.getWindow().getDecorView(), lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), lines);
        }
        if (ShadowToast.getLatestToast() != null) {
            lines.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            lines.add("[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageButton && view.getContentDescription() != null) {
            lines.add("[" + view.getContentDescription() + "]");
        } else if (view instanceof CompoundButton) {
            lines.add(((CompoundButton) view).isChecked() ? "[on]" : "[off]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                lines.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
