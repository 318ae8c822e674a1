/*
 * Sets up process-wide state when the app starts and copies bundled files into app storage.
 * onCreate hands the storage paths to the native environment and publishes this instance and the
 * external files directory to static fields. It then starts a background thread running
 * unpackAssets, while sign-in, theme, analytics and crash reporting setup continues on the calling
 * thread. unpackAssets copies raw resources and an asset folder through writeResourceToFile and
 * writeAssetDirToFileDir, which share copyFile, and then releases the assetsExtracted latch. The
 * OAuth getters read the settings manager on every call.
 */
package com.adobe.aero;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RawRes;
import androidx.appcompat.app.AppCompatDelegate;

import com.adobe.aero.jni.JNIUtils;
import com.adobe.aero.managers.AndroidAnalyticsCommands;
import com.adobe.aero.managers.Managers;
import com.adobe.aero.managers.SettingsManagerWrapper;
import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;
import com.telvono.behancefoundation.utils.DeviceInfoProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.app.base.BaseApplication;
import app.auth2.OAuthConfig;
import app.auth.signin.ImsEnvironment;
import thirdparty.sdk.foundation.core.internal.setup.AuthInitializer;
import app.ui.widget.logging.Logger;
import thirdparty.sdk.startup.ContextInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

public class AeroApplication extends BaseApplication implements OAuthConfig {

    static {
        // The native library loads when the class loads, so initEnvironment below is bound before
        // onCreate calls it.
        System.loadLibrary("native-lib");
    }

    public static native void initEnvironment(String externalStorageDirectory, String filesDirectory);

    public AeroApplication() {
    }

    private static final String TAG = AeroApplication.class.getSimpleName();

    /**
     * Starts at one and is counted down once by unpackAssets, so any thread awaiting it blocks
     * until extraction has run. Copy failures are only logged, so the latch still opens when some
     * files failed.
     */
    public static CountDownLatch assetsExtracted = new CountDownLatch(1);
    public CountDownLatch splitsInstalled = new CountDownLatch(1);

    /**
     * Runs on the background thread started in onCreate. Raw resources are rewritten on every
     * launch, while hrtf asset files are skipped if already present. The mlModels and hrtf folders
     * are created first because FileOutputStream does not create missing parent directories.
     */
    private void unpackAssets() {
        writeResourceToFile(new File(getFilesDir(), EngineAssets), R.raw.engine_assets);

        File mlModels = new File(getFilesDir(), "mlModels");
        mlModels.mkdirs();
        writeResourceToFile(new File(mlModels, "Female_Hero_01.h5"), R.raw.female_hero_01);
        writeResourceToFile(new File(mlModels, "Male_Hero_01.h5"), R.raw.male_hero_01);

        writeResourceToFile(new File(getFilesDir(), "ar.js"), R.raw.ar);
        writeResourceToFile(new File(getFilesDir(), "Behavior.aeroJs.js"), R.raw.behavior_aerojs);
        writeResourceToFile(new File(getFilesDir(), "behaviors.strings"), R.raw.behaviors);

        // write HRTF files
        File hrtfDir = new File(getFilesDir(), "hrtf");
        hrtfDir.mkdirs();
        writeAssetDirToFileDir("hrtf", hrtfDir);

        // Counting down last means the latch opens only after every copy above has been attempted.
        assetsExtracted.countDown();
    }

    private void runUnpackAssets() {
        unpackAssets();
    }

    private static final String EngineAssets = "EngineAssets.zip";

    /**
     * Copies each entry listed directly under the named asset folder into fileDir under the same
     * name, leaving existing files untouched. If listing fails, nothing is copied; a failure on
     * one file is logged and the loop moves on to the next.
     */
    private void writeAssetDirToFileDir(String assetDirName, File fileDir) {
        AssetManager assetManager = getAssets();
        String assetFileList[] = null;
        try {
            assetFileList = assetManager.list(assetDirName);
        } catch (IOException e) {
            Log.e(TAG, "Failed to get asset file list in: " + assetDirName, e);
        }

        if (assetFileList != null) {
            for (String filename : assetFileList) {
                InputStream in = null;
                OutputStream out = null;
                try {
                      in = assetManager.open(assetDirName + File.separator + filename);
                      File outFile = new File(fileDir, filename);
                      // The continue still runs the finally block, so the asset stream already
                      // opened is closed.
                      if (outFile.exists()) {
                          continue;
                      }
                      out = new FileOutputStream(outFile);
                      copyFile(in, out);
                } catch(IOException e) {
                    Log.e(TAG, "Failed to copy file: " + assetDirName + File.separator + filename, e);
                } finally {
                    if (in != null) {
                      try {
                         in.close();
                       } catch (IOException e) {
                         // NOOP
                       }
                    }
                    if (out != null) {
                      try {
                         out.close();
                       } catch (IOException e) {
                         // NOOP
                       }
                    }
                  }
            }
        }
    }

    /**
     * Copies a raw resource into file and overwrites any existing content, since the existence
     * check only logs. On any failure the partly written file is deleted, so no truncated copy
     * remains.
     */
    private void writeResourceToFile(File file, @RawRes int resource) {
        Log.i(TAG, "Creating: " + file);
        if (file.exists()) {
            Log.i(TAG, "File " + file + " already exists.");
        }

        InputStream in = getResources().openRawResource(resource);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);

            try {
                copyFile(in, outputStream);
            } finally {
                in.close();
                outputStream.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to unpack assets: " + e.getMessage());
            file.delete();
        }
    }

    /**
     * Reads until read returns -1 and writes only the bytes read on each pass; for example, 20000
     * bytes read in full chunks go out as 8192, 8192 and 3616. Neither stream is closed here;
     * callers close them.
     */
    private static void copyFile(InputStream is, OutputStream os) throws IOException {

        byte buf[] = new byte[8192];
        while (true) {
            int cnt = is.read(buf);
            if (-1 == cnt)
                break;
            os.write(buf, 0, cnt);
        }
    }

    @Override
    public String getClientID() {
        return Managers.settingsManager().valueForKey(SettingsManagerWrapper.AeroSettings.SETTING_API_KEY);
    }

    @Override
    public String getClientSecret() {
        return Managers.settingsManager().valueForKey(SettingsManagerWrapper.AeroSettings.SETTING_CLIENT_SECRET);
    }

    @Override
    public String getRedirectURI() {
        return Managers.settingsManager().valueForKey(SettingsManagerWrapper.AeroSettings.SETTING_URL_CC_REDIRECT);
    }

    @Override
    public String[] getAdditionalScopesList() { return new String[]{}; }

    @Override
    public void onCreate() {
        ContextInitializer.init(getApplicationContext());

        super.onCreate();

        JNIUtils.aeroApplication = this;

        // DeeplinkHelper builds every download path and its containment check on this directory,
        // so it must be set before any deeplink loads.
        DeeplinkHelper.externalStorageDir = getExternalFilesDir(null);

        initEnvironment(DeeplinkHelper.externalStorageDir.getAbsolutePath(), getFilesDir().getAbsolutePath());

        // Extraction runs on its own thread so the rest of startup does not wait for file copying;
        // code that needs those files should await assetsExtracted.
        new Thread(this::runUnpackAssets).start();

        // Any environment other than production selects the stage sign-in environment.
        ImsEnvironment imsEnvironment = (Managers.settingsManager().getEnvironment() == SettingsManagerWrapper.AeroEnvironment.ENV_PROD) ?
                ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS : ImsEnvironment.AdobeAuthIMSEnvironmentStageUS;

        AuthInitializer.init(getApplicationContext(), imsEnvironment);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The theme follows the night bits of the current resource configuration; an undefined
        // value matches neither case and leaves the theme unchanged.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                setTheme(R.style.Theme_AdobeSpectrum_Light245_NoActionBar);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                setTheme(R.style.Theme_AdobeSpectrum_Dark50_NoActionBar);
                break;
        }

        //Initialize the auth manager restricted section with the supplied Adobe IDP AccountType
        AdobeUXAuthManagerRestricted auth = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted();
        AdobeUXAuthManagerRestricted.setAccessGroupAccountType("com.adobe.creativesdk.foundation.auth.adobeID.CC");
        // Sign-in requests carry a device identifier and the device model; the other parameters
        // stay null.
        auth.setAdditionalAuthenticationParameters(null, DeviceInfoProvider.getUniqueDeviceID(this), Build.MODEL, null, null);

        Logger.configure(false, false);

        //Initialize firebase analytics
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("APPLICATION_LAUNCHED", null);

        // Initialize Analytics API
        Managers.analyticsService();

        Managers.crashlyticsManager().init(this);

        AndroidAnalyticsCommands.sendLaunchInitializationEvent();
    }
}
