/*
 * Drives the app under Robolectric from system properties. start() opens the first activity, runs
 * the optional launcher and then each tap, and after every step settle() runs the main looper and
 * answers for the system until the app goes quiet. Activities are kept on the screens stack with
 * their controllers: open() pushes each activity the front one starts, and settle() pops a
 * finishing one, hands back its result and resumes the one below. The launch methods call library
 * entry points directly and print what their callbacks return. WAITING counts the callbacks still
 * due, so settle() does not stop early. print() writes the front screen's visible text, together
 * with a showing dialog and the latest toast.
 */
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
import account.profile.NglProfileHandler;
import app.auth.service.AuthService;
import app.auth.service.LoginCallback;
import app.auth.service.LoginService;
import app.billing.purchase.PayWallManager;
import app.billing.purchase.ProductDetails;
import app.billing.purchase.PurchaseManager;
import app.chooser.ChooserAdapter;
import app.purchase.offers.Product;
import app.push.model.SimpleNotification;
import app.sdk.callback.AppStoreSelector;
import app.ui.widget.ResultException;
import commerce.error.PurchaseException;
import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthLoginParams;
import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;
import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowLog;
import app.library.AppLibraryLauncher;
import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import app.library.resolver.ActionResolverLauncher;
import com.adobe.creativesdk.foundation.internal.settings.CloudPickerActivity;
import client.core.InitRetryTask;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.telvono.becore.data.dto.UserMoodboard;
import com.telvono.behancefoundation.ImageSearchQuery;
import com.telvono.behancefoundation.networking.GraphQLClient;
import com.telvono.behancefoundation.type.SearchType;
import com.telvono.behancefoundation.utils.FloodgateUtil;
import com.telvono.beprojects.moodboard.ui.AddToMoodboardBottomSheet;
import photo.library.event.LibraryEvent;
import photo.library.sync.LibraryManager;
import photo.library.sync.LibrarySyncListener;
import search.item.SearchItem;
import search.result.LabeledItem;
import search.session.SearchListener;
import search.session.SearchSession;
import search.type.SearchScope;
import static org.robolectric.Shadows.shadowOf;

import adobe.photo.error.Asset;
import adobe.photo.error.AssetFile;
import adobe.photo.error.AssetFolder;
import adobe.photo.error.CloudAsset;
import adobe.photo.error.FileRef;
import adobe.photo.error.Job;
import adobe.photo.error.LibraryAsset;
import adobe.photo.error.MediaAsset;
import adobe.photo.error.SortOrder;
import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.assets.ui.grid.FilterSettings;
import app.assets.ui.grid.ListenerRegistry;
import app.assets.ui.grid.SelectionListView;
import app.cloud.CloudManager;
import app.cloud.CloudServiceType;
import app.web.callback.CloudStorage;
import app.dcx.cloud.Account;
import app.photo.erase.ActionHandler;
import app.photo.erase.FileEditController;
import app.photo.erase.FileEditOperation;
import app.photo.erase.FileEditState;
import app.photo.erase.MobileCreationEditState;
import app.photo.erase.MobileCreationOperation;
import app.photo.erase.OperationResult;
import app.photo.erase.OperationResultDialog;
import app.photo.erase.PhotoEditOperation;
import app.photo.erase.PhotoEditState;
import app.photo.erase.ProgressListener;
import app.photo.erase.RenameDialog;
import app.photo.erase.SelectedItemsStore;
import app.photo.request.cache.CatalogRequests;
import app.sdk.callback.ErrorCallback;
import app.sdk.foundation.core.internal.storage.photo.AssetSession;
import app.storage.model.IdValidator;
import app.ui.widget.ResultException;
import app.upload.NewFolderDialogFactory;
import asset.browser.model.OneUpDataSource;
import asset.browser.model.photo.PhotoLibraryAsset;
import assets.browser.events.BrowserAction;
import com.adobe.creativesdk.foundation.internal.storage.model.resources.AdobeStorageResourceCollection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import network.request.HttpMethod;
import network.request.HttpRequest;
import network.request.HttpResponse;
import network.request.Priority;
import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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
 *                      into a field), "done=id" (the keyboard's Done in a field), "hold=id" (a
 *                      long press), "touch" (a finger on the middle of the screen), or "back"
 * -Dstart.launch=NAME  before the taps, the screen in front calls a library launcher, as a host
 *                      app does: "assets" (the asset browser), "apps" (the apps catalog),
 *                      "signin" (the sign-in page; then tap "signin=email:password"),
 *                      "actions" (the 360 action resolver), "clouds" (the cloud picker),
 *                      "paywall", "loginservice", "chooser", "notifications", "store",
 *                      "search", "flags", "imagesearch", "moodboard" (asset search, feature flags,
 *                      community image search, the add-to-moodboard sheet),
 *                      "files" (batch file edits, dialogs), "photos" (photo catalog edits),
 *                      "upload", "download", "desktop", "syncgroup", "collaborators",
 *                      "package" (each method says what its args are)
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

    /**
     * One activity on the screens stack. controller drives its lifecycle calls, and requestCode is
     * the code it was started with: -1 for a plain start. settle() hands back a result only when
     * the code is 0 or more.
     */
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

    /**
     * The open activities, with the front one at the head: open() pushes, settle() pops the
     * finishing one, and the other methods read the front with peek().
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /**
     * Permission requests already answered. getLastRequestedPermission keeps returning the latest
     * request, so without this set grantCamera would answer it again each round and settle() would
     * never count a quiet round.
     */
    private final Set<Object> answered = new HashSet<>();
    /**
     * SurfaceViews whose surface has been created, so that createSurfaces calls their callbacks
     * once per view even though settle() walks the tree every round.
     */
    private final Set<View> surfaces = new HashSet<>();
    /**
     * The last URL reported as finished for each web view; when the same view loads a new URL, it
     * gets its own started and finished calls.
     */
    private final Map<WebView, String> pages = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        System.out.println("application: " + app.getClass().getName());
        String link = System.getProperty("start.link", "").replace("{server}", System.getProperty("aero.server.url"));
        if (link.isEmpty()) {
            // The launcher start is not a request for a result, so the code is -1 and nothing is
            // handed back when this screen closes.
            open(new Intent(app, MainActivity.class), -1);
        } else {
            // The link is resolved only among this app's own activities through setPackage. The
            // class name is then set, so open() receives an explicit intent and does not resolve
            // it again.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            view.setPackage(app.getPackageName());
            Intent resolved = app.getPackageManager().resolveActivity(view, 0) == null ? null
                    : view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            // A link that no activity of the app handles ends the run: nothing is opened, settled
            // or printed.
            if (resolved == null) {
                System.out.println("no screen opens " + link);
                return;
            }
            open(resolved, -1);
        }
        // The first screen settles before the launcher runs, so the launcher is called from the
        // screen actually in front once startup work and any follow-on screens are done.
        settle();
        String launch = System.getProperty("start.launch", "");
        // A launcher is skipped when every screen has already closed during startup, because it
        // needs a front activity.
        if (!launch.isEmpty() && !screens.isEmpty()) {
            System.out.println("\n> launch " + launch);
            launch(screens.peek().controller.get(), launch, ARGS);
            settle();
        }
        // Splitting an empty property gives one empty string, which the isBlank check skips. Taps
        // are also skipped once no screen is left.
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank() || screens.isEmpty()) {
                continue;
            }
            System.out.println("\n> tap " + tap.trim());
            // "launch=NAME" calls the same launcher as the launch property, but at that point
            // among the taps; substring(7) drops the "launch=" prefix.
            if (tap.trim().startsWith("launch=")) {
                launch(screens.peek().controller.get(), tap.trim().substring(7), ARGS);
            } else {
                tap(screens.peek().controller.get(), tap.trim());
            }
            // Each tap settles before the next one, so every tap acts on the screen the previous
            // one led to.
            settle();
        }
    }

    /**
     * Maps a launcher name to a library call made from the front activity. The request codes 1, 2
     * and 3 are the ones printResult reports when the started screen hands back a result. A name
     * not in the switch only prints "no launcher" and changes nothing.
     */
    private static void launch(Activity front, String what, String[] args) throws Exception {
        switch (what) {
            case "assets":
                AssetBrowserLauncher.getInstance().launch(front, 1);
                break;
            case "apps":
                AppLibraryLauncher.launch(front);
                break;
            case "signin":
                // The sign-in is started for a result with code 1, so when the sign-in page
                // closes, settle() prints and delivers its result to the front screen.
                AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted()
                        .login(new AuthConfig.Builder().withActivity(front).withRequestCode(1).build());
                break;
            case "actions":
                ActionResolverLauncher.startResolver(null, front, 2);
                break;
            case "clouds":
                // The cloud picker is started for a result with code 3, so its choice is printed
                // through printResult when it finishes.
                front.startActivityForResult(new Intent(front, CloudPickerActivity.class), 3);
                break;
            case "paywall":
                launchPaywall(front, args);
                break;
            case "loginservice":
                launchLoginService(front);
                break;
            case "chooser":
                launchChooser(front, args);
                break;
            case "notifications":
                launchNotifications(front, args);
                break;
            case "store":
                launchStore(front);
                break;
            case "search":
                launchSearch(args);
                break;
            case "flags":
                launchFlags(front, args);
                break;
            case "imagesearch":
                launchImageSearch(args);
                break;
            case "moodboard":
                launchMoodboard(front, args);
                break;
            case "files":
                launchFiles(front, args);
                break;
            case "photos":
                launchPhotos(front, args);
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

    // library jobs: paywall, loginservice, chooser, notifications, store

    /**
     * Subscriptions, args "[samsung,]PRODUCT,...": the offers of the products with the store's
     * prices, a subscription to the first, a restore of the store's purchases and the licence
     * profile. The host sells through Google Play, or the Galaxy Store when an arg says so, with
     * no licensing id or offer group of its own.
     */
    private static void launchPaywall(Activity front, String[] args) throws InterruptedException {
        // The args are copied into an ArrayList because the list from Arrays.asList cannot remove
        // elements.
        List<String> ids = new ArrayList<>(Arrays.asList(args));
        // remove(Object) drops the first matching store arg and reports whether it was present,
        // which picks the store type. The other args stay product ids in their given order.
        boolean samsung = ids.remove("samsung");
        AppStoreSelector.configure(samsung ? PayWallManager.AppStoreType.SAMSUNG : PayWallManager.AppStoreType.ANDROID, null, null);
        PurchaseManager paywall = PurchaseManager.getInstance();
        // asked marks where this call's answers begin, so the wait below looks only at lines added
        // after it, not at answers from an earlier launch.
        int asked = ANSWERS.size();
        paywall.updateProductIds(ids, query -> {
            // Each id that the query lists in getProductIds is printed as an invalid product
            // before the offers.
            for (String id : query.getProductIds()) {
                answer("invalid product " + id);
            }
            // The TreeMap sorts the offers by product id, so the printed order is the same from
            // run to run.
            for (Map.Entry<String, ProductDetails> offer : new java.util.TreeMap<>(query.getDetails()).entrySet()) {
                app.billing.purchase2.ProductDetails<?> store = offer.getValue().getAppStoreDetails();
                Product ais = offer.getValue().getAisDetails();
                answer("offer " + offer.getKey() + (store == null ? "" : ": " + store.getTitle() + ", " + store.getPrice())
                        + (ais == null ? "" : ", AIS level " + ais.level + (ais.isProductActive() ? ", active" : ", inactive")));
            }
            // The sources line is printed last, and the wait below keys on it as the end of the
            // offers answer.
            answer("offers from " + query.getSources());
        }, error -> answer("offers cancelled: " + describe(error)));
        // signed in, the AIS catalog joins the store's prices
        boolean signedIn = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().isAuthenticated();
        // The && binds tighter than the ||. A cancellation always ends the wait. When signed in, a
        // sources line ends it only if it contains "AIS": for example, "offers from [store]" alone
        // keeps waiting for the line that joins the AIS catalog.
        await(() -> ANSWERS.stream().skip(asked).anyMatch(line -> line.startsWith("offers cancelled")
                || line.startsWith("offers from") && (!signedIn || line.contains("AIS"))));
        // Each later step follows the same pattern: it records the answer count, starts the call,
        // and waits for at least one new line.
        int subscribed = ANSWERS.size();
        // The subscription is for the first remaining product id, or for null when no product id
        // was given.
        paywall.startSubscription(front, ids.isEmpty() ? null : ids.get(0), false,
                licence -> answer("subscription: " + licence.getCurrent().getSource()),
                error -> answer("subscription: " + describe(error)));
        // The subscription's success and error callbacks each add exactly one line, so one new
        // answer means the call has ended either way.
        await(() -> ANSWERS.size() > subscribed);
        int restored = ANSWERS.size();
        paywall.restorePurchases(purchases -> answer("restored purchases: " + purchases),
                error -> answer("restore: " + describe(error)));
        await(() -> ANSWERS.size() > restored);
        int profiled = ANSWERS.size();
        // The profile call is given a Handler on the main looper, which is the looper that await
        // runs while it waits.
        NglProfileHandler.getInstance().fetchProfile(front.getPackageName(), null, false,
                profile -> answer("licence profile: " + profile.getSource()),
                error -> answer("licence profile: " + describe(error)), new Handler(Looper.getMainLooper()));
        await(() -> ANSWERS.size() > profiled);
    }

    /**
     * The sign-in service as another app binds it: the system creates the service and hands its
     * binder to the host's connection, whose login opens the sign-in page (then tap
     * "signin=email:password"); the callback prints the profile and whether the service is signed in.
     */
    private static void launchLoginService(Activity front) {
        Intent intent = new Intent(front, LoginService.class);
        // The service is built, created and bound by hand. Its binder is then registered with the
        // shadow application, so that bindService hands exactly this binder to the connection
        // below.
        IBinder binder = Robolectric.buildService(LoginService.class, intent).create().get().onBind(intent);
        shadowOf(front.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        front.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AuthService auth = AuthService.AuthServiceStub.asInterface(service);
                // The login params are read back from a parcel that holds one int.
                // setDataPosition(0) rewinds the parcel after the write; otherwise CREATOR would
                // start reading past the end.
                Parcel flags = Parcel.obtain();
                flags.writeInt(4);
                flags.setDataPosition(0);
                try {
                    auth.login(AdobeAuthLoginParams.CREATOR.createFromParcel(flags), new LoginCallback.Stub() {
                        @Override
                        public void onLogin(AdobeAuthServiceUserProfile profile) throws RemoteException {
                            answer("login: " + profile.getDisplayName() + " <" + profile.getEmail() + ">, id "
                                    + profile.getAdobeID() + ", signed in " + auth.isLoggedIn());
                        }

                        @Override
                        public void onError(int errorCode) throws RemoteException {
                            // errorCode is used as an index into the values() array, so it is
                            // taken as the error's ordinal.
                            answer("login error " + AdobeAuthErrorCode.values()[errorCode] + ", signed in " + auth.isLoggedIn());
                        }
                    });
                } catch (RemoteException e) {
                    // A RemoteException from the login call is printed as that call's answer.
                    answer("login: " + e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * The share targets of a SEND intent, args "TYPE-or-TEXT[,PACKAGE,...]": a MIME type (or a
     * text, sent as text/plain), then the packages the host ranks first. The device's share apps
     * are the system's part: Mail takes any type, Chat text, Photos images.
     */
    private static void launchChooser(Activity front, String[] args) {
        // Three share apps, each given as a package, a label and the MIME type its share activity
        // accepts.
        String[][] apps = {{"com.example.mail", "Mail", "*/*"}, {"com.example.chat", "Chat", "text/*"}, {"com.example.photos", "Photos", "image/*"}};
        for (String[] app : apps) {
            // Each app gets a share activity named after its package with ".Share" appended.
            ComponentName share = new ComponentName(app[0], app[0] + ".Share");
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            // The label is set on the installed package's application info, which is where a share
            // target's name is read from.
            info.applicationInfo.nonLocalizedLabel = app[1];
            shadowOf(front.getPackageManager()).installPackage(info);
            shadowOf(front.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            // The send intent below carries the DEFAULT category, and a filter must list every
            // category of an intent to match it, so each filter adds DEFAULT.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                filter.addDataType(app[2]);
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(front.getPackageManager()).addIntentFilterForActivity(share, filter);
        }
        // An arg with a slash is a MIME type, for example "image/png". Any other arg is sent as
        // text/plain text, for example "hello". With no args, the type is text/plain with empty
        // text.
        String input = args.length == 0 ? "" : args[0];
        Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT);
        if (input.contains("/")) {
            send.setType(input);
        } else {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, input);
        }
        ChooserAdapter adapter = new ChooserAdapter(front, send);
        // The rankings are the args after the first. subList(min(1, n), n) gives an empty list
        // when there are no args instead of failing.
        adapter.setRankings(Arrays.asList(args).subList(Math.min(1, args.length), args.length));
        RecyclerView list = new RecyclerView(front);
        list.setLayoutManager(new LinearLayoutManager(front));
        list.setAdapter(adapter);
        // The list is measured at exactly 1080 by 1920 px and then laid out; until then, the
        // RecyclerView has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getItemCount counts every target, while the loop below prints only the rows laid out
        // within the 1920 px height.
        System.out.println("  share targets of " + send.getType() + ": " + adapter.getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row view is cast to TextView so that its label can be printed.
            System.out.println("  " + (i + 1) + ". " + ((TextView) list.getChildAt(i)).getText());
        }
    }

    /**
     * The time-ago label of a push notification for each time in the args: an instant
     * (2024-05-01T10:00:00Z) or a duration before now (PT90M, P2D).
     */
    private static void launchNotifications(Activity front, String[] args) {
        // now is read once, so every label is computed against the same instant.
        long now = System.currentTimeMillis();
        for (String time : args) {
            SimpleNotification notification = new SimpleNotification();
            try {
                // An arg starting with "P" is a duration back from now: PT90M gives now minus
                // 5,400,000 ms. Any other arg is parsed as an ISO instant.
                notification.setTimestamp(time.startsWith("P") ? now - java.time.Duration.parse(time).toMillis()
                        : java.time.Instant.parse(time).toEpochMilli());
            } catch (java.time.format.DateTimeParseException e) {
                System.out.println("  " + time + ": " + e.getMessage());
                continue;
            }
            // The log is cleared first, so that only messages logged under the notification tag by
            // this updateTimeAgo call are printed.
            ShadowLog.clear();
            notification.updateTimeAgo(now);
            for (ShadowLog.LogItem error : ShadowLog.getLogsForTag("AdobePushNotification")) {
                System.out.println("  " + time + ": " + error.msg);
            }
            // A label id of 0 is not a resource id, so no label is printed for that time.
            if (notification.getTimeLabelId() != 0) {
                // The label string is formatted with getTimeAgoValue as its argument, and "(not
                // recent)" is added when isTimeRecent is false.
                System.out.println("  " + time + ": " + front.getString(notification.getTimeLabelId(), notification.getTimeAgoValue())
                        + (notification.isTimeRecent() ? "" : " (not recent)"));
            }
        }
    }

    /** The host's screen on the Galaxy Store library's base: it checks the store's requirements on creation. */
    public static class StoreScreen extends iap.lib.ui.BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The base class's onCreate runs first, and only then is the result of
            // checkRequirements printed.
            super.onCreate(savedInstanceState);
            System.out.println("  store requirements met: " + checkRequirements());
        }
    }

    private static void launchStore(Activity front) {
        // A plain start without a result, so open() records it with code -1 and no result is
        // printed later.
        front.startActivity(new Intent(front, StoreScreen.class));
    }

    /** What the project's callbacks hand back, printed as it comes. */
    private static final List<String> ANSWERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static void answer(String line) {
        // Each answer is printed as it arrives and also kept in ANSWERS. A CopyOnWriteArrayList
        // can be streamed by a wait condition while another thread appends to it.
        System.out.println("  " + line);
        ANSWERS.add(line);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (at most 20 seconds). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        MainLoop.until(done);
        // The condition is checked once more after the wait. A missing answer prints "(no
        // answer)", and the caller carries on instead of failing.
        if (!done.getAsBoolean()) {
            System.out.println("  (no answer)");
        }
    }


    // search, flags, imagesearch, moodboard

    /**
     * The asset search with the query args[0], args[1] items a page (20 if not given), each page as
     * it comes; the libraries are synced first, as the search finds the libraries the app holds.
     */
    private static void launchSearch(String[] args) throws InterruptedException {
        // One-element arrays give the anonymous listeners a flag to set that the lambdas passed to
        // await can read.
        boolean[] synced = {false};
        LibraryManager.getInstance().sync(new LibrarySyncListener() {
            @Override
            public void onSyncStarted() {
            }

            @Override
            public void onSyncEvent(LibraryEvent libraryEvent) {
            }

            @Override
            public void onSyncEnded() {
                synced[0] = true;
            }
        });
        // The search runs only after the library sync has ended, since it finds the libraries the
        // app holds.
        await(() -> synced[0]);
        SearchSession session = SearchSession.create("aero", new ArrayList<>(List.of(SearchScope.CreativeCloud)));
        String query = args.length > 0 ? args[0] : "";
        // The page size defaults to 20. A non-numeric second arg throws NumberFormatException out
        // of the launcher.
        int limit = args.length > 1 ? Integer.parseInt(args[1]) : 20;
        boolean[] done = {false};
        session.performSearch(query, 0, limit, null, new SearchListener() {
            // The offset of the page being delivered. The same listener instance is passed again
            // for each next page, so the offset accumulates across pages.
            int start;

            @Override
            public void onEmpty() {
                System.out.println("  no results");
                done[0] = true;
            }

            @Override
            public void onResults(Map<SearchScope, ArrayList<SearchItem>> items) {
                System.out.println("  page from " + start + ":");
                // A null result map is treated as an empty one, so that page prints only its
                // heading.
                for (Map.Entry<SearchScope, ArrayList<SearchItem>> scope : (items == null ? Map.<SearchScope, ArrayList<SearchItem>>of() : items).entrySet()) {
                    for (SearchItem item : scope.getValue()) {
                        System.out.println("    " + scope.getKey() + ": " + item.getName() + " (" + item.getClass().getSimpleName()
                                + ", " + item.getType() + ") " + item.getUri());
                    }
                }
                // Pages are fetched one after another from inside the callback. With a limit of 20
                // and three pages of results, the headings read "page from 0", then 20, then 40.
                if (session.hasMoreResults()) {
                    start += limit;
                    session.performSearch(query, start, limit, null, this);
                } else {
                    done[0] = true;
                }
            }

            @Override
            public void onFacets(Map<SearchScope, ArrayList<LabeledItem>> items) {
                // onFacets ends the wait just as the last page or an empty answer does.
                System.out.println("  search failed; facets of the answer: " + items);
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /**
     * Feature-flag lookups of the names in args, after a fetch with the signed-in user's token. The
     * flags client, made by the gallery before the sign-in, retries its start every 10 seconds
     * until a token lets it: that start is awaited first.
     */
    private static void launchFlags(Activity front, String[] args) throws Exception {
        // The flags client's start has to be complete before its feature request is configured and
        // fetched.
        await(() -> InitRetryTask.getConfig() != null && InitRetryTask.getConfig().isInitialized());
        FloodgateUtil flags = FloodgateUtil.getInstance();
        flags.configureFeatureRequest();
        flags.fetchFeatures(front);
        // the fetch is an AsyncTask: a task queued after it runs once it is done
        FutureTask<Void> after = new FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time, in order, so this empty task completes only
        // after the fetch queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        // If the fetch does not finish within 15 seconds, get throws TimeoutException, which ends
        // the launcher.
        after.get(15, TimeUnit.SECONDS);
        // The main looper is run so that work the fetch posted there is done before the lookups
        // read the flags.
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : args) {
            System.out.println("  flag " + name + ": " + (flags.isFeatureEnabled(front, name) ? "on" : "off"));
        }
    }

    /** The community image search for args[0]: one page of images. */
    private static void launchImageSearch(String[] args) throws Exception {
        CompletableFuture<Response<ImageSearchQuery.Data>> answer = new CompletableFuture<>();
        // The query is args[0], or an empty string without args, with the image search type and a
        // page of 10. Input.absent() leaves the other two inputs out of the request.
        GraphQLClient.INSTANCE.getImageSearch(Input.fromNullable(args.length > 0 ? args[0] : ""), SearchType.IMAGES, Input.absent(), 10, Input.absent())
                .enqueue(new ApolloCall.Callback<ImageSearchQuery.Data>() {
                    @Override
                    public void onResponse(Response<ImageSearchQuery.Data> response) {
                        answer.complete(response);
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        answer.completeExceptionally(e);
                    }
                });
        try {
            // The callback completes the future from whichever thread it runs on. A failure comes
            // out here as ExecutionException; after 15 seconds without an answer, get throws
            // TimeoutException instead.
            Response<ImageSearchQuery.Data> response = answer.get(15, TimeUnit.SECONDS);
            if (response.hasErrors()) {
                System.out.println("  errors: " + response.getErrors());
            }
            ImageSearchQuery.Search search = response.getData() == null ? null : response.getData().getSearch();
            // A missing search or node list prints no images, instead of failing.
            for (ImageSearchQuery.Node node : search == null || search.getNodes() == null ? List.<ImageSearchQuery.Node>of() : search.getNodes()) {
                ImageSearchQuery.AsImageModule image = node.getAsImageModule();
                System.out.println("  image " + image.getId() + " of " + (image.getProject() == null ? null : image.getProject().getName())
                        + ": " + (image.getImageSizes() == null ? null : image.getImageSizes().getSize_hd().getUrl()));
            }
            // The end cursor is printed when the page info says that more results follow.
            if (search != null && search.getPageInfo().getHasNextPage()) {
                System.out.println("  more after " + search.getPageInfo().getEndCursor());
            }
        } catch (ExecutionException e) {
            System.out.println("  image search failed: " + e.getCause());
        }
    }

    /** The add-to-moodboard sheet for project args[0]; the user's moodboards are printed each time it lists them. */
    private static void launchMoodboard(Activity front, String[] args) throws InterruptedException {
        FragmentManager fragments = ((FragmentActivity) front).getSupportFragmentManager();
        // args[0] must be a numeric project id; otherwise parseInt throws before the sheet opens.
        AddToMoodboardBottomSheet.Companion.launchAddProjectToMoodboardDialog(Integer.parseInt(args[0]), fragments);
        // Showing the sheet only queues a transaction. Executing it here makes findFragmentByTag
        // find the sheet.
        fragments.executePendingTransactions();
        AddToMoodboardBottomSheet sheet = (AddToMoodboardBottomSheet) fragments.findFragmentByTag(AddToMoodboardBottomSheet.FRAGMENT_TAG);
        // observeForever prints each list the view model publishes, including updates that arrive
        // after the wait below.
        sheet.getSheetViewModel().getUserMoodboards().observeForever(moodboards -> {
            System.out.println("  moodboards (* holds project " + args[0] + "):");
            for (UserMoodboard moodboard : moodboards) {
                System.out.println("    " + (moodboard.isMoodboardSelected() ? "* " : "  ") + moodboard.getTitle() + " (" + moodboard.getId() + ")");
            }
        });
        // The wait ends with the first non-null list of moodboards.
        await(() -> sheet.getSheetViewModel().getUserMoodboards().getValue() != null);
    }

    // files, photos: batch edits of cloud files and of the photo catalog

    /** Callbacks that a launcher started and settle() waits for, until they have printed. */
    private static final AtomicInteger WAITING = new AtomicInteger();
    /** The selection list's handler, held here: the list holds it weakly. */
    private static ActionHandler selection;

    /**
     * files: "copy,PATH...,FOLDER" and "move,..." (into the folder), "delete,PATH...",
     * "archive,PATH...", "rename,PATH" (the rename dialog), "newfolder,FOLDER" (the new-folder
     * dialog), "select,FOLDER[,OPERATION[,FOLDER]]" (the folder's cells to select; the button
     * runs the operation over the selection). A folder's path ends in "/".
     */
    private static void launchFiles(Activity front, String[] args) {
        // The default cloud is looked up once and reused for the edit and for the listings printed
        // afterwards.
        Account cloud = cloud();
        FragmentManager fragments = ((FragmentActivity) front).getSupportFragmentManager();
        String op = args.length > 0 ? args[0] : "";
        // paths are the args after the operation name. subList(min(1, n), n) gives an empty list
        // when there are no args.
        List<String> paths = Arrays.asList(args).subList(Math.min(1, args.length), args.length);
        // The rename needs exactly one path. The edit state is created first, and the dialog's
        // bind callback starts it; WAITING is raised only there, because the edit does not run
        // until then.
        if (op.equals("rename") && paths.size() == 1) {
            CloudAsset asset = cloudAsset(paths.get(0));
            SelectedItemsStore.getInstance().setAssets(new ArrayList<>(List.of(asset)));
            FileEditState.create(fragments, FileEditOperation.ADOBE_CC_FILE_EDIT_OPERATION_RENAME,
                    ended(() -> showResults(fragments, cloud, List.of(parent(paths.get(0))))), cloud);
            RenameDialog dialog = new RenameDialog();
            dialog.bindAsset(asset, (observable, status) -> {
                WAITING.incrementAndGet();
                FileEditState.getController().executeWith(dialog);
            });
            dialog.show(fragments, "rename");
        } else if (op.equals("newfolder") && paths.size() == 1) {
            // The listener prints the created folder's URI and then the listing of the folder
            // given in the args, so that the new folder shows up in it.
            ListenerRegistry.getInstance().addListener(BrowserAction.ACTION_ASSETVIEW_NEWFOLDER_CREATED, (action, folder) -> {
                System.out.println("  created " + ((FileRef) folder).getUri());
                printListings(cloud, List.of(paths.get(0)));
            });
            NewFolderDialogFactory.newInstance(FileRef.fromUri(IdValidator.fromPath(paths.get(0)).href)).show(fragments, "newfolder");
        } else if (op.equals("select") && !paths.isEmpty()) {
            // The folder is listed first, and the selection dialog opens only once its items have
            // loaded.
            list(cloud, paths.get(0), source -> showSelection(front, fragments, cloud, source, paths));
        } else {
            boolean into = op.equals("copy") || op.equals("move");
            List<CloudAsset> assets = new ArrayList<>();
            // For copy and move, the last path is the destination and the rest are assets:
            // "copy,/files/a.jpg,/files/b.jpg,/files/Dest/" gives two assets and the destination
            // "/files/Dest/". max(0, ...) keeps an empty path list from calling subList(0, -1).
            for (String path : into ? paths.subList(0, Math.max(0, paths.size() - 1)) : paths) {
                assets.add(cloudAsset(path));
            }
            editFiles(fragments, cloud, op, assets, into && !paths.isEmpty() ? paths.get(paths.size() - 1) : null);
        }
    }

    /** The user's default cloud, as the asset browser gets it. */
    private static Account cloud() {
        // cloud[0] is read as soon as fetchClouds returns, so it holds the first cloud only if the
        // callback ran during that call; otherwise null is returned. Errors are ignored.
        Account[] cloud = new Account[1];
        CloudManager.getInstance().fetchClouds(clouds -> cloud[0] = clouds.get(0), error -> { }, null);
        return cloud[0];
    }

    /** The file, or the folder of a path that ends in "/", at a cloud path. */
    private static CloudAsset cloudAsset(String path) {
        // A path ending in "/" is a folder. Every trailing slash is stripped before its reference
        // is made, so "/files/Dest//" and "/files/Dest/" give the same folder. Any other path is a
        // file.
        return path.endsWith("/") ? FileRef.fromUri(IdValidator.fromPath(path.replaceAll("/+$", "")).href)
                : new AssetFile(IdValidator.fromPath(path), null);
    }

    private static String parent(String path) {
        // Trailing slashes are dropped first, so "/files/a.jpg" and "/files/a/" give "/files/" and
        // "/files/" respectively. A path with no slash gives "", because lastIndexOf returns -1.
        String trimmed = path.replaceAll("/+$", "");
        return trimmed.substring(0, trimmed.lastIndexOf('/') + 1);
    }

    /** Runs a batch operation over the assets (copy and move into the folder). */
    private static void editFiles(FragmentManager fragments, Account cloud, String op, List<CloudAsset> assets, String folder) {
        FileEditOperation operation = null;
        // Every value is compared, and a later match replaces an earlier one, so the last
        // operation whose action name equals op is chosen. Rename is never chosen here, because it
        // has its own dialog path.
        for (FileEditOperation each : FileEditOperation.values()) {
            operation = each.getActionName().equals(op) && !op.equals("rename") ? each : operation;
        }
        boolean into = op.equals("copy") || op.equals("move");
        // An unknown operation, no assets, or a copy or move without a destination prints the
        // usage line instead of running anything.
        if (operation == null || assets.isEmpty() || (into && folder == null)) {
            System.out.println("  (files: copy|move,PATH...,FOLDER; delete|archive,PATH...; rename,PATH; newfolder,FOLDER;"
                    + " select,FOLDER[,OPERATION[,FOLDER]])");
            return;
        }
        // The selection store is filled with the assets before the edit state is created, as the
        // rename path does.
        SelectedItemsStore.getInstance().setAssets(new ArrayList<>(assets));
        // The listings afterwards start with the first asset's parent folder; for example, an
        // asset at /files/a.jpg gives /files/. A copy or move also lists the destination.
        List<String> folders = new ArrayList<>(List.of(parent(assets.get(0).getContentUrl().getPath())));
        if (into) {
            folders.add(folder);
        }
        ProgressListener end = ended(() -> showResults(fragments, cloud, folders));
        // WAITING is raised before execute, so settle() keeps running until the listener from
        // ended() lowers it again.
        WAITING.incrementAndGet();
        (into ? FileEditState.createNamed(folder, fragments, operation, end, cloud)
                : FileEditState.create(fragments, operation, end, cloud)).execute();
    }

    /** The end of an edit as its listener hears it, then what follows. */
    private static ProgressListener ended(Runnable then) {
        // Both end callbacks run the follow-up before lowering WAITING. The follow-up's listings
        // raise WAITING in list() first, so the counter does not reach zero between the edit and
        // its listings.
        return new ProgressListener() {
            @Override
            public void onProgress(double progress) {
                // Progress is printed with two decimals, for example "progress 0.50".
                System.out.println(String.format("  progress %.2f", progress));
            }

            @Override
            public void onCancel() {
                System.out.println("  ended");
                then.run();
                WAITING.decrementAndGet();
            }

            @Override
            public void onFinish() {
                System.out.println("  stopped: offline");
                then.run();
                WAITING.decrementAndGet();
            }
        };
    }

    /** Each asset's result, printed and in the results dialog, then the folders' listings. */
    private static void showResults(FragmentManager fragments, Account cloud, List<String> folders) {
        FileEditController.OperationState results = FileEditState.getController().getResults();
        // Completed results are listed before failed ones, both in the printout and in the dialog.
        List<OperationResult> rows = new ArrayList<>(results.completed);
        rows.addAll(results.failed);
        for (OperationResult row : rows) {
            System.out.println("  " + row.name + ": " + row.status);
        }
        OperationResultDialog dialog = new OperationResultDialog();
        dialog.setItems(rows);
        dialog.show(fragments, "results");
        printListings(cloud, folders);
    }

    /** Reads a folder's listing as the asset browser does, then hands it on. */
    private static void list(Account cloud, String path, Consumer<OneUpDataSource> then) {
        // The path gets a trailing slash if it has none, because the folder resource is built from
        // a collection path.
        AssetFolder folder = new AssetFolder(AdobeStorageResourceCollection.collectionFromPath(path.endsWith("/") ? path : path + "/"), null);
        folder.setCloud(cloud);
        // WAITING is raised before the load and lowered on both the success and the error path,
        // after the follow-up has run.
        WAITING.incrementAndGet();
        new OneUpDataSource(folder).load(source -> {
            then.accept(source);
            WAITING.decrementAndGet();
        }, error -> {
            System.out.println("  " + path + ": " + error.getMessage());
            WAITING.decrementAndGet();
        });
    }

    private static void printListings(Account cloud, List<String> folders) {
        if (!folders.isEmpty()) {
            // Only the first folder is listed now; the rest are listed from its callback, so the
            // listings print in the given order, one after another.
            list(cloud, folders.get(0), source -> {
                System.out.println("  " + folders.get(0) + ": " + names(source.getItems()));
                printListings(cloud, folders.subList(1, folders.size()));
            });
        }
    }

    private static String names(List<CloudAsset> assets) {
        List<String> names = new ArrayList<>();
        for (CloudAsset asset : assets) {
            // Folders are marked with a trailing "/" to tell them apart from files.
            names.add(asset.getName() + (asset instanceof FileRef ? "/" : ""));
        }
        return String.join(", ", names);
    }

    /** The host's dialog: the folder's selection list; its button runs the operation over the selection. */
    private static void showSelection(Activity front, FragmentManager fragments, Account cloud, OneUpDataSource source, List<String> args) {
        SelectionListView list = new SelectionListView(front);
        list.setDataSource(source);
        // The filter settings are created with two null arguments.
        list.setFilterSettings(new FilterSettings(null, null));
        selection = new ActionHandler() {
            @Override
            public void onNoSelection() {
                System.out.println("  selected: none");
            }

            @Override
            public void onSingleSelection() {
                // One selected item prints its name; several print their count and their names.
                System.out.println("  selected: " + names(list.getSelectedAssets()));
            }

            @Override
            public void onMultipleSelection(int count) {
                System.out.println("  selected " + count + ": " + names(list.getSelectedAssets()));
            }
        };
        list.setListener(selection);
        AlertDialog.Builder dialog = new AlertDialog.Builder(front).setTitle(args.get(0)).setView(list.getView());
        if (args.size() > 1) {
            // The button runs the named operation over whatever is selected when it is pressed.
            // args[2] is the destination; a copy or move without one prints the usage line.
            dialog.setPositiveButton(args.get(1), (shown, button) ->
                    editFiles(fragments, cloud, args.get(1), list.getSelectedAssets(), args.size() > 2 ? args.get(2) : null));
        }
        dialog.show();
    }

    /**
     * photos: "erase,ID" (an album or a photo of the catalog), "cover,ALBUM,PHOTO" (the photo
     * becomes the album's cover), "creation,PATH" (erases the mobile creation's package).
     */
    private static void launchPhotos(Activity front, String[] args) {
        Account cloud = cloud();
        FragmentManager fragments = ((FragmentActivity) front).getSupportFragmentManager();
        // An operation needs at least one argument after it; with fewer args, op stays empty and
        // the usage line is printed below.
        String op = args.length > 1 ? args[0] : "";
        if (op.equals("creation")) {
            WAITING.incrementAndGet();
            // "creation" erases the package at args[1]. When it ends, the listener prints whether
            // the controller is still busy and then lists the parent folder.
            MobileCreationEditState.create(new Asset(AdobeStorageResourceCollection.collectionFromPath(args[1]), null), fragments,
                    MobileCreationOperation.ADOBE_MOBILE_CREATION_EDIT_OPERATION_ERASE, ended(() -> {
                        System.out.println("  the erase controller is busy: " + MobileCreationEditState.getController().isBusy());
                        printListings(cloud, List.of(parent(args[1])));
                    }), cloud).performOperation();
            return;
        }
        // the photo service is on the storage endpoint: the session uses the account's storage client
        AssetSession session = new AssetSession(((CloudStorage) cloud.getService(CloudServiceType.AdobeCloudServiceTypeStorage)).getNetworkClient());
        // Every catalog request reports failures through this one callback, which prints them.
        ErrorCallback<ResultException> error = failure -> System.out.println("  error: " + failure.getMessage());
        List<SortOrder> catalogs = new ArrayList<>();
        // Each request is given a response already fetched by get(). The lists are read right
        // after the calls return, so they hold what the callbacks delivered during those calls.
        CatalogRequests.fetchCatalogsOfType(SortOrder.CatalogType.AdobePhotoCatalogTypeLightroom, cloud, catalogs::addAll, error,
                session, get(session, "v2/catalogs"), false);
        // Without a catalog there is nothing to edit; only the errors printed by the callback show
        // why.
        if (catalogs.isEmpty()) {
            return;
        }
        String catalog = "v2/catalogs/" + catalogs.get(0).getId();
        // Albums and photos go into one map keyed by id, so args[1] and args[2] may name either
        // kind.
        Map<String, LibraryAsset> items = new HashMap<>();
        CatalogRequests.fetchCollectionsInCatalog(catalogs.get(0), cloud, albums -> albums.forEach(album -> items.put(album.getId(), album)),
                error, session, get(session, catalog + "/albums"), false);
        // At most 500 of the catalog's assets are fetched.
        CatalogRequests.fetchCatalogAssetsWithLimit(catalogs.get(0), 500, cloud, (photos, previous, next) -> photos.forEach(photo -> items.put(photo.getId(), photo)),
                error, session, get(session, catalog + "/assets"), false);
        LibraryAsset asset = op.isEmpty() ? null : items.get(args[1]);
        // For "cover", args[1] has to be a MediaAsset and args[2] a Job; the two are paired into
        // the asset that the cover operation works on.
        if (op.equals("cover") && args.length > 2 && asset instanceof MediaAsset && items.get(args[2]) instanceof Job) {
            asset = new PhotoLibraryAsset((MediaAsset) asset, (Job) items.get(args[2]));
        } else if (!op.equals("erase") || asset == null) {
            System.out.println("  (photos: erase,ALBUM or erase,PHOTO; cover,ALBUM,PHOTO; creation,PATH; the catalog has "
                    + new java.util.TreeSet<>(items.keySet()) + ")");
            return;
        }
        WAITING.incrementAndGet();
        // The operation is the cover operation for "cover" and the erase operation otherwise. When
        // it ends, the catalog is printed as the photo service now lists it.
        PhotoEditState.create(asset, fragments, op.equals("cover") ? PhotoEditOperation.ADOBE_CC_PHOTO_ITEM_COVER_ASSET
                : PhotoEditOperation.ADOBE_CC_PHOTO_OPERATION_ERASE, ended(() -> printCatalog(session, catalog)), cloud).execute();
    }

    private static HttpResponse get(AssetSession session, String path) {
        try {
            // The path is resolved against the network client's base URL, so a relative path such
            // as "v2/catalogs" is fetched under that base. An IOException is rethrown unchecked.
            return session.getNetworkClient().poll(new HttpRequest(new URL(session.getNetworkClient().getBaseUrl(), path),
                    HttpMethod.AdobeNetworkHttpRequestMethodGET, null), Priority.NORMAL);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The catalog's albums (each with its cover and photos) and photos, as the photo service lists them. */
    private static void printCatalog(AssetSession session, String catalog) {
        try {
            JSONArray albums = new JSONObject(get(session, catalog + "/albums").getDataString()).getJSONArray("albums");
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                // optJSONObject gives null for an album without a cover, which prints as "none".
                JSONObject cover = album.getJSONObject("payload").optJSONObject("cover");
                // Each album line costs one extra request, for the ids of the album's own assets.
                System.out.println("  album " + album.getString("id") + " \"" + album.getJSONObject("payload").optString("name")
                        + "\", cover " + (cover == null ? "none" : cover.optString("id")) + ": "
                        + ids(get(session, catalog + "/albums/" + album.getString("id") + "/assets")));
            }
            System.out.println("  photos: " + ids(get(session, catalog + "/assets")));
        } catch (org.json.JSONException e) {
            // A JSON parse error stops the printout and is printed in its place.
            System.out.println("  " + e);
        }
    }

    private static String ids(HttpResponse listing) throws org.json.JSONException {
        // The listing's "assets" array is read, and each element's "id" is kept in the listing's
        // order.
        JSONArray items = new JSONObject(listing.getDataString()).getJSONArray("assets");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            ids.add(items.getJSONObject(i).getString("id"));
        }
        return String.join(", ", ids);
    }

    // upload, download, desktop, syncgroup, collaborators, package

    /**
     * upload: args[0] is a cloud folder (e.g. /files/Photos; under /s3/ storage answers S3
     * credentials) or album:CATALOG/ALBUM; the rest are local files, one "cancel:FILE" of them is
     * cancelled through CancelDownloadService's intent once its upload runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void launchUpload(Activity front, String[] args) throws Exception {
        // At least two args are needed: a destination and at least one file.
        if (args.length < 2) {
            System.out.println("  (args: a cloud folder or album:CATALOG/ALBUM, then local files)");
            return;
        }
        boolean toAlbum = args[0].startsWith("album:");
        UploadEndPoint endPoint;
        if (toAlbum) {
            // "album:c1/a9" gives catalog c1 and album a9. The split keeps at most two parts;
            // without a slash, the single part serves as both the catalog and the album id.
            String[] ids = args[0].substring(6).split("/", 2);
            MediaAsset album = new MediaAsset();
            album.parseFromJson(new JSONObject().put("id", ids[ids.length - 1]), new SortOrder(ids[0], null, null));
            // The album's requests go to the storage endpoint.
            album.setBaseUrl(WidgetDefaults.get().getStorageEndpoint());
            endPoint = album;
        } else {
            // Any other destination is a cloud folder, made from the first arg read as a URI.
            endPoint = FileRef.fromUri(URI.create(args[0]));
        }
        ArrayList<AdobeUploadFileInfo> files = new ArrayList<>();
        List<UploadTransport> transports = new ArrayList<>();
        int cancel = -1;
        for (int i = 1; i < args.length; i++) {
            String path = args[i].startsWith("cancel:") ? args[i].substring(7) : args[i];
            // Indexes into files and items start at 0 while the args start at 1, hence i - 1. In
            // "/files/P,a.jpg,cancel:b.jpg", cancel is 1. With several "cancel:" args, the last
            // one wins.
            cancel = path.equals(args[i]) ? cancel : i - 1;
            AdobeUploadFileInfo info = new AdobeUploadFileInfo();
            // Each local path becomes an absolute file URL, and its MIME type is looked up from
            // the extension.
            info.setUrl(new File(path).getAbsoluteFile().toURI().toURL());
            info.setMimeType(MimeTypes.getType(FilenameUtils.getExtension(path)));
            files.add(info);
            // Uploads to an album use FileUploadTask, uploads to a folder use AssetUploadTask;
            // transports line up index by index with files and items.
            transports.add(toAlbum ? new FileUploadTask() : new AssetUploadTask());
        }
        // The session manager is looked up by the endpoint's class, and its session by the
        // endpoint.
        UploadSessionManager manager = UploadSessionManager.getInstance(endPoint.getClass());
        manager.startSession(files, endPoint, transports);
        UploadQueue queue = manager.getSession(endPoint);
        List<UploadItem> items = new ArrayList<>(queue.getItems());
        Map<UploadItem, UploadItem.State> shown = new HashMap<>();
        for (UploadItem item : items) {
            queue.addObserver(item, (observable, changed) -> {
                // put returns the previous state, so a line is printed only when an item's state
                // actually changes.
                if (shown.put(item, item.getState()) != item.getState()) {
                    System.out.println("  " + item.location + ": " + item.getState());
                }
            });
        }
        UploadTransport cancelled = cancel < 0 ? null : transports.get(cancel);
        String cancelledName = cancel < 0 ? null : items.get(cancel).location;
        // The cancelled item's id doubles as the notification id, so that id has to be numeric.
        int notification = cancel < 0 ? 0 : Integer.parseInt(items.get(cancel).id);
        // sent starts as true when there is nothing to cancel, so the wait condition skips the
        // cancel step.
        boolean[] sent = {cancelled == null};
        await(() -> {
            AssetFile file = cancelled instanceof AssetUploadTask ? ((AssetUploadTask) cancelled).task : null;
            Job job = cancelled instanceof FileUploadTask ? ((FileUploadTask) cancelled).task : null;
            // The cancel is sent once the cancelled transport holds its task: a job for an album,
            // or, for a folder, a file whose upload has a strategy.
            if (!sent[0] && (job != null || file != null && UploadSession.getStrategy(file.upload) != null)) {
                // the host's upload notification: its cancel action is CancelDownloadService's intent for the item's id
                if (file != null) {
                    TaskRegistry.getInstance().putTask(notification, file);
                } else {
                    TaskRegistry.getInstance().putJob(notification, job);
                }
                System.out.println("  cancel " + cancelledName + " through CancelDownloadService (notification " + notification + ")");
                // Robolectric only records a started service without running it, so the recorded
                // intent is taken back and handled directly by a built intent service.
                front.startService(new Intent(front, CancelDownloadService.class)
                        .putExtra("UPLOAD_DOWNLOAD_REQUEST_CANCELLATION_NOTIFICATION_ID", notification));
                Robolectric.buildIntentService(CancelDownloadService.class, shadowOf(front.getApplication()).getNextStartedService()).handleIntent();
                sent[0] = true;
            }
            // The wait ends when the queue's statistics account for every item, whether done,
            // failed or cancelled.
            return queue.getStats() != null && queue.getStats().allItems().size() == items.size();
        });
        for (int i = 0; i < items.size(); i++) {
            UploadItem item = items.get(i);
            AssetFile task = transports.get(i) instanceof AssetUploadTask ? ((AssetUploadTask) transports.get(i)).task : null;
            Job photo = transports.get(i) instanceof FileUploadTask ? ((FileUploadTask) transports.get(i)).task : null;
            // Each result shows the item's state, the resulting path if there is one, and the
            // photo id or upload strategy when the transport has them.
            System.out.println("  result " + item.location + ": " + item.getState() + (item.resultPath == null ? "" : " → " + item.resultPath)
                    + (photo == null ? "" : " (photo " + photo.getId() + ")") + (task == null || UploadSession.getStrategy(task.upload) == null ? ""
                    : " (UploadSession: " + UploadSession.getStrategy(task.upload).getClass().getSimpleName() + ")"));
        }
        if (queue.getStats() != null && queue.getStats().hasErrors()) {
            if (front instanceof FragmentActivity) {
                ErrorListDialog failed = new ErrorListDialog();
                // The failed items go to the error list dialog, which needs a fragment manager, so
                // it is shown only from a FragmentActivity.
                failed.setErrors(queue.getStats().errorItems);
                failed.show(((FragmentActivity) front).getSupportFragmentManager(), "failed uploads");
            } else {
                System.out.println("  (the failed-items list is a dialog fragment: launch upload from a screen with fragments, e.g. after -Dstart.launch=assets)");
            }
        }
        if (toAlbum) {
            MediaAsset album = (MediaAsset) endPoint;
            // The album's contents are read with plain HTTP from the local cloud server. A failed
            // request returns null, and an empty array is used in its place.
            byte[] listing = http("GET", "/v2/catalogs/" + album.getCatalog().getId() + "/albums/" + album.getId() + "/assets", null);
            JSONArray photos = listing == null ? new JSONArray() : new JSONObject(new String(listing, StandardCharsets.UTF_8)).getJSONArray("assets");
            if (listing != null) {
                System.out.println("  album " + album.getId() + " now holds:");
            }
            for (int i = 0; i < photos.length(); i++) {
                JSONObject photo = photos.getJSONObject(i).getJSONObject("asset");
                // Each entry prints the photo id and the file name recorded in its import source.
                System.out.println("    " + photo.getString("id") + " " + photo.getJSONObject("payload").getJSONObject("importSource").getString("fileName"));
            }
        } else {
            printFolder(args[0]);
        }
    }

    /** The folder's listing as the asset browser reads it (OneUpDataSource over the default cloud). */
    private static void printFolder(String path) throws Exception {
        List<Object> answers = new ArrayList<>();
        // The error and handler arguments of fetchClouds are null here; the listing is read from
        // inside the clouds callback.
        CloudManager.getInstance().fetchClouds(clouds -> {
            AssetFolder folder = new AssetFolder(AdobeStorageResourceCollection.collectionFromPath(path.endsWith("/") ? path : path + "/"), null);
            folder.setCloud(clouds.get(0));
            new OneUpDataSource(folder).load(listing -> {
                System.out.println("  " + path + " now holds:");
                for (CloudAsset asset : listing.getItems()) {
                    System.out.println("    " + asset.getName() + (asset instanceof AssetFile ? " (" + ((AssetFile) asset).getSize() + " bytes)" : "/"));
                }
                answers.add(listing);
            }, error -> answers.add(println("  listing of " + path + ": " + describe(error))));
        }, null, null);
        await(() -> !answers.isEmpty());
    }

    /** download: args are a cloud file path and a local path; StorageSessionManager writes the one to the other. */
    private static void launchDownload(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("  (args: a cloud file path, a local path)");
            return;
        }
        // The callbacks may run on another thread, so the list they add to is synchronized.
        List<Object> answers = Collections.synchronizedList(new ArrayList<>());
        // The URL is the storage endpoint with args[0] appended as a string; the callbacks add a
        // line to answers on both success and failure.
        StorageSessionManager.getInstance().get(new URL(WidgetDefaults.get().getStorageEndpoint() + args[0]), args[1],
                done -> answers.add(println("  " + args[0] + " → " + args[1] + ": " + new File(args[1]).length() + " bytes written")),
                error -> answers.add(println("  " + args[0] + ": " + describe(error))));
        await(() -> !answers.isEmpty());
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
        // The app is matched by enum constant name; a name that matches no constant is passed as
        // null.
        CreativeCloudApp app = Arrays.stream(CreativeCloudApp.values()).filter(a -> a.name().equals(args[1])).findFirst().orElse(null);
        String type = MimeTypes.getType(FilenameUtils.getExtension(file.getName()));
        List<String> answers = new ArrayList<>();
        // A missing file is sent as a null stream. An extension with no known type is sent as
        // application/octet-stream.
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
        await(() -> !answers.isEmpty());
        // After a successful send, the copy the server keeps for the app is fetched and compared
        // byte for byte with the local file.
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
        // One entry per completed sync, holding whether the group changed. The first "sync" step
        // polls this list.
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
        // Steps run in order: "a.txt=hi" PUTs "hi" as a.txt, "-a.txt" DELETEs it, and "sync"
        // syncs. For example "g1,a.txt=hi,sync,-a.txt,sync" adds a file, syncs, removes it and
        // syncs again.
        for (String step : Arrays.copyOfRange(args, 1, args.length)) {
            System.out.println("  " + step);
            if (!step.equals("sync")) {
                String name = step.startsWith("-") ? step.substring(1) : step.split("=", 2)[0];
                // Names are URL-encoded in the path. The PUT body is everything after the first
                // "=", so the text itself may contain "=".
                http(step.startsWith("-") ? "DELETE" : "PUT", "/syncgroups/" + args[0] + "/" + Uri.encode(name),
                        step.startsWith("-") ? null : step.substring(step.indexOf('=') + 1));
            } else if (monitor.started) {
                monitor.syncAndWait();
            } else {
                // The first sync starts the monitor with no known assets and then polls up to 1000
                // times every 10 ms, about 10 seconds, for its first sync to clear.
                monitor.startWithAssets(new ArrayList<StorageItem>());
                for (int i = 0; i < 1000 && syncs.isEmpty(); i++) {
                    Thread.sleep(10);
                }
            }
        }
        // The monitor is stopped before its collection is copied, and the copy's children are
        // printed as the group stood after the last sync.
        monitor.stop();
        StringBuilder names = new StringBuilder();
        for (StorageItem item : monitor.copyCollection().getChildren()) {
            names.append(' ').append(item.name);
        }
        System.out.println("  group " + args[0] + " as last synced:" + names);
    }

    /** collaborators: args are folder paths; FilePathUri.fetchAsync asks for each one's collaborators. */
    private static void launchCollaborators(String[] args) throws Exception {
        // Callbacks may arrive on other threads, so the answers are kept in a concurrent map keyed
        // by path.
        Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
        for (String path : args) {
            new FilePathUri(path).fetchAsync(new CollaboratorsCallback() {
                @Override
                public void onCollaborators(CollaborationSummary summary) {
                    StringBuilder text = new StringBuilder("  " + path + ": owner " + (summary == null ? null : summary.getOwnerId()));
                    // A null summary prints owner null and no users. Invited users are marked as
                    // such.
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
        // The wait counts distinct paths, so when a path is repeated in the args, the count stays
        // below args.length until the wait runs out.
        await(() -> answers.size() == args.length);
        for (String path : args) {
            // Answers are printed in argument order, whatever order they arrived in.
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
            // "photo=in.jpg" adds in.jpg as the input for role photo, and "output=out.png" sets
            // the primary output. An arg without "=" uses its whole text as both the role and the
            // file.
            String[] pair = arg.split("=", 2);
            File file = new File(pair[pair.length - 1]);
            Outcome asset = Outcome.ofMessage(file.getPath(), file.getName(), MimeTypes.getType(FilenameUtils.getExtension(file.getName())));
            if (pair[0].equals("output")) {
                sender.setOutput(asset);
            } else {
                request.inputs.put(pair[0], asset);
            }
        }
        // A fresh temporary directory receives the written package, so the listing below shows
        // only this run's files.
        File out = Files.createTempDirectory("message").toFile();
        List<Object> answers = new ArrayList<>();
        try {
            // The task runs on its own thread. Its error callback prints and records the error,
            // and on success it hands back a value that is added to answers.
            new Thread(new OperationTask(sender.build(request), new ProgressTracker(), out.getPath(),
                    error -> answers.add(println("  package: " + describe(error))), answers::add, new Handler(Looper.getMainLooper()))).start();
        } catch (ResultException error) {
            // A ResultException from building the message is printed and recorded, so the wait
            // ends at once.
            answers.add(println("  message: " + describe(error)));
        }
        await(() -> !answers.isEmpty());
        // Success is recognized by an answer that is the path of an existing directory; anything
        // else is left as already printed.
        if (answers.get(0) instanceof String && new File((String) answers.get(0)).isDirectory()) {
            System.out.println("  package written to " + answers.get(0) + ":");
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(out.toPath())) {
                // Regular files are listed in sorted order, relative to the output directory, with
                // their sizes.
                paths.filter(Files::isRegularFile).sorted().forEach(path -> System.out.println("    " + out.toPath().relativize(path)
                        + " (" + path.toFile().length() + " bytes)"));
            }
            System.out.println("  operation.json: " + new String(Files.readAllBytes(new File(out, "operation.json").toPath()), StandardCharsets.UTF_8));
        }
    }

    /**
     * An error as the project's classes report it: its class (a purchase error's code) and type, the
     * HTTP status behind it, its details.
     */
    private static String describe(Object error) {
        // Anything that is not a ResultException, including null, is printed with String.valueOf.
        if (!(error instanceof ResultException)) {
            return String.valueOf(error);
        }
        ResultException exception = (ResultException) error;
        // A purchase error starts with its error code, and any other error with its class name;
        // either way, the error type follows.
        StringBuilder text = new StringBuilder((error instanceof PurchaseException ? ((PurchaseException) error).getErrorCode()
                : error.getClass().getSimpleName()) + " " + exception.getErrorType());
        // A network error's own response is used; otherwise the error source is. The status is
        // printed when either one exists.
        HttpResponse source = error instanceof NetworkError ? ((NetworkError) error).getResponse() : exception.getErrorSource();
        if (source != null) {
            text.append(" (HTTP ").append(source.getStatusCode()).append(')');
        }
        for (Map.Entry<String, Object> detail : exception.getErrorInfo() == null ? Collections.<String, Object>emptyMap().entrySet() : exception.getErrorInfo().entrySet()) {
            // HttpResponse values are skipped among the details, since their status has already
            // been printed.
            if (!(detail.getValue() instanceof HttpResponse)) {
                text.append(' ').append(detail.getKey()).append('=').append(detail.getValue());
            }
        }
        return text.toString();
    }

    private static String println(String line) {
        // The printed line is also returned, so callbacks can print and record it in a single
        // expression.
        System.out.println(line);
        return line;
    }

    /** The host's plain HTTP request to the local cloud server: the answer's body, or null (its status printed). */
    private static byte[] http(String method, String path, String body) throws IOException {
        // The base URL comes from the cloud.server.url property, and the path is appended to it as
        // it stands.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cloud.server.url") + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            // The body is written only for requests that have one, so setDoOutput is left unset
            // for GET and DELETE.
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A status of 300 or higher is printed with the method and path, and null is returned
        // instead of a body.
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
        // The views are searched breadth-first, and the loop stops as soon as the queue's head is
        // a WebView.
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
        // The sign-in page's last loaded URL supplies the form's target and its client_id and
        // redirect_uri parameters.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects are not followed, so that the Location header can be read and handed to
            // the web view's client.
            post.setInstanceFollowRedirects(false);
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            // The redirect URI and the credentials are URL-encoded. Without a ":" in the tap, the
            // password is sent empty.
            String form = "client_id=" + page.getQueryParameter("client_id") + "&redirect_uri="
                    + Uri.encode(page.getQueryParameter("redirect_uri")) + "&email=" + Uri.encode(user[0])
                    + "&password=" + Uri.encode(user.length > 1 ? user[1] : "");
            post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            String redirect = post.getHeaderField("Location");
            System.out.println("  sign-in form: " + post.getResponseCode() + (redirect == null ? "" : " → " + redirect));
            if (redirect != null) {
                // The redirect goes through shouldOverrideUrlLoading, as a browser would hand a
                // navigation to the page's client.
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
            }
        } catch (IOException e) {
            System.out.println("  (sign-in page unreachable: " + e + ")");
        }
    }

    private void tap(Activity activity, String what) {
        View root = activity.getWindow().getDecorView();
        // When a dialog is showing, it is in front, and every tap below looks up its target in the
        // dialog's views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        if (what.equals("back")) {
            // Back goes to the activity unless a dialog is in front, in which case the dialog
            // takes it.
            if (root == activity.getWindow().getDecorView()) {
                activity.onBackPressed();
            } else {
                dialog.onBackPressed(); // a dialog in front takes the back key
            }
            return;
        }
        if (what.equals("touch")) {
            // A down event and then an up event 50 ms later in event time, both at the middle of
            // the front view. The looper is not run between them.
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
        if (what.startsWith("done=")) {
            // getIdentifier returns 0 for an unknown id name, and that case is reported instead of
            // searched.
            int id = activity.getResources().getIdentifier(what.substring(5), "id", activity.getPackageName());
            View field = id == 0 ? null : root.findViewById(id);
            if (field instanceof TextView) {
                ((TextView) field).onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else {
                System.out.println("  (no field to press Done in: " + what.substring(5) + ")");
            }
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
            // The "|| true" counts the hold as done even when no listener handled the long press;
            // only a missing view is reported.
            tapped = id != 0 && root.findViewById(id) != null && (root.findViewById(id).performLongClick() || true);
        } else if (what.startsWith("text=")) {
            // A text that is not found among the shown views is then searched for by scrolling
            // each list item into place.
            tapped = tapText(root, what.substring(5)) || scrollToText(root, what.substring(5));
        } else {
            int id = activity.getResources().getIdentifier(what, "id", activity.getPackageName());
            View target = id == 0 ? null : root.findViewById(id);
            // When the id names a row that has a switch among its direct children, the switch is
            // clicked instead of the row.
            View toggle = target instanceof ViewGroup ? findSwitch((ViewGroup) target) : null;
            tapped = target != null && ((toggle != null ? toggle : target).performClick() || true);
        }
        if (!tapped) {
            System.out.println("  (nothing to tap: " + what + ")");
        }
    }

    /** Taps a shown view with the text or description: a text, a link in a text, or a list item. */
    private static boolean tapText(View view, String text) {
        // Hidden views and everything under them are skipped, so only what is on screen can be
        // tapped.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (text.contentEquals(shown)) {
                View clickable = view;
                // The click goes to the nearest ancestor with a click listener, such as the card
                // around a label. If there is none, the text view itself is clicked.
                while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                return (clickable.hasOnClickListeners() ? clickable : view).performClick() || true;
            }
            if (shown instanceof Spanned) {
                Spanned spanned = (Spanned) shown;
                // A text inside a link is tapped by calling that span's onClick when the span
                // covers exactly the text.
                for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (text.contentEquals(shown.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)))) {
                        link.onClick(view);
                        return true;
                    }
                }
            }
        }
        // A button without text is matched by its content description.
        if (view instanceof ImageButton && text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view.performClick() || true;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Item views are created from the adapter, so list items out of sight are matched
                // too; performItemClick then reports the tap to the list's listener.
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

    /** A list's item out of sight: the list is scrolled to each item in turn until one with the text is tapped. */
    private static boolean scrollToText(View view, String text) {
        // For each position, the list is scrolled to it and then measured and laid out again at
        // its current size, so that the children for that position exist before they are searched.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (tapText(list, text)) {
                    return true;
                }
            }
        }
        // Lists nested anywhere in the tree are searched the same way, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scrollToText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The switch of a switch row: a finger on the row's id lands on its switch. */
    private static CompoundButton findSwitch(ViewGroup row) {
        // Only direct children are checked, and the first CompoundButton found is the row's
        // switch.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof CompoundButton) {
                return (CompoundButton) child;
            }
        }
        return null;
    }

    /**
     * Unlike tapText, there is no isShown check here, because item views made by an adapter are
     * not attached to a window.
     */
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
            // Permission requests are not screens; they are answered by grantCamera during
            // settle().
            return; // the system's question: answered in settle()
        }
        // An implicit intent is resolved only among this app's activities. An explicit intent is
        // kept as it is.
        ResolveInfo handler = intent.getComponent() != null ? null
                : app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
        if (handler != null) {
            intent = new Intent(intent).setClassName(app, handler.activityInfo.name);
        }
        // An intent that none of the app's activities handles is printed and left alone, so the
        // front screen stays in front.
        if (intent.getComponent() == null) {
            System.out.println("  opens outside the app: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            // The front screen is paused and stopped before the new one is set up, as it would be
            // when covered by the new one.
            screens.peek().controller.pause().stop();
        }
        // setup() runs the new activity through create, start and resume. The request code is kept
        // so that the result can be delivered when this screen finishes.
        screens.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
    }

    /**
     * Runs the main thread until the program stops starting and finishing screens and its
     * background work is done, then prints the front one. Meanwhile it plays the system's part:
     * the user grants the camera when asked, and surfaces are created for the views that draw on
     * one.
     */
    private void settle() throws Exception {
        // At most 200 rounds of about 20 ms. The loop stops after 10 rounds in a row with no
        // change, so even a quiet app settles in about 200 ms.
        for (int round = 0, quiet = 0; round < 200 && quiet < 10; round++) {
            // Work waiting on the main looper counts as a change, so the loop runs until the
            // looper has nothing left to do.
            boolean changed = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ShadowActivity.IntentForResult next;
            // Every activity the front screen started during this round is opened. Each new one
            // becomes the front in turn, so a chain of starts is followed to its end.
            while (!screens.isEmpty()
                    && (next = shadowOf(screens.peek().controller.get()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            if (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
                Screen done = screens.pop();
                Activity finished = done.controller.get();
                // The finished screen is paused, stopped and destroyed before the one below it
                // comes back.
                done.controller.pause().stop().destroy();
                if (!screens.isEmpty()) {
                    Activity previous = screens.peek().controller.get();
                    // Only screens started for a result hand one back; the result is printed and
                    // then delivered to the screen below.
                    if (done.requestCode >= 0) {
                        printResult(done.requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                        shadowOf(previous).receiveResult(finished.getIntent(),
                                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    // The screen below is restarted and resumed, so it is in front again.
                    screens.peek().controller.restart().resume();
                }
                changed = true;
            }
            if (!screens.isEmpty()) {
                // The system's part is played for the front screen only: its permission requests,
                // its surfaces and its web pages.
                changed |= grantCamera(screens.peek().controller.get());
                changed |= createSurfaces(screens.peek().controller.get().getWindow().getDecorView());
                changed |= finishPages(screens.peek().controller.get().getWindow().getDecorView());
            }
            // Callbacks still counted in WAITING keep the round from being counted as quiet, even
            // when nothing visible changed.
            quiet = changed || WAITING.get() > 0 ? 0 : quiet + 1;
        }
        print();
    }

    /** What a screen started for a result hands back: the request, the code, the intent's data and extras. */
    private static void printResult(int requestCode, int resultCode, Intent data) {
        // Codes other than OK and canceled are printed as plain numbers.
        StringBuilder line = new StringBuilder("  result of request " + requestCode + ": code " + resultCode
                + (resultCode == Activity.RESULT_OK ? " (OK)" : resultCode == Activity.RESULT_CANCELED ? " (canceled)" : ""));
        if (data != null && data.getData() != null) {
            line.append(", data ").append(data.getData());
        }
        if (data != null && data.getExtras() != null) {
            // Extras are printed sorted by key, and array values through deepToString, so the
            // output is readable and the same every run.
            for (String key : new java.util.TreeSet<>(data.getExtras().keySet())) {
                Object value = data.getExtras().get(key);
                line.append(", ").append(key).append('=').append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
            }
        }
        System.out.println(line);
    }

    private boolean grantCamera(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A null request or one already answered changes nothing. add returns false for a request
        // that is already in the set.
        if (request == null || !answered.add(request)) {
            return false;
        }
        System.out.println("  (asks for " + String.join(", ", request.requestedPermissions) + ": granted)");
        // Every permission in the request is granted to the application, and the activity then
        // receives a grant result for each one.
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
            // put returns the URL recorded before, so a page reports started and finished only
            // when its URL is new for that view and a client is set.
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
        // add is false for a view already handled, so each surface is created once. The callbacks
        // list is copied because a callback may change it while it is being called.
        if (view instanceof SurfaceView && surfaces.add(view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                // After the creation, each callback is told the surface's format and the view's
                // current size.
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
        // A showing dialog's text is printed after the activity's own, under a "[dialog]" marker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lines.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), lines);
        }
        // The latest toast is printed whenever one exists.
        if (ShadowToast.getLatestToast() != null) {
            lines.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        // Hidden views and everything under them are left out of the printout.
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
