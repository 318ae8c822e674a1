/*
 * Starts the application under Robolectric and checks that its startup filled the sign-in
 * configuration and registered the analytics service. Launching MainActivity then hands that
 * activity to the native bridge, and the launcher finishes while the next activity shows the
 * community gallery fragment.
 */
package com.adobe.aero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.adobe.aero.jni.JNIUtils;
import com.adobe.aero.managers.Managers;
import com.adobe.aero.screens.MBDiscoverFragmentActivity;
import com.adobe.aero.screens.MainActivity;
import com.telvono.communitygallery.ui.fragments.CommunityGalleryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.auth.signin.AuthConfig;
import app.auth.signin.ImsEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndTheLauncherReachesTheEngine() throws Exception {
        // Robolectric created the app's own Application class, so its onCreate has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AeroApplication);
        // onCreate ran whole: the engine's settings filled the sign-in config and the analytics
        // service was registered by the engine.
        assertEquals(ImsEnvironment.AdobeAuthIMSEnvironmentProductionUS, AuthConfig.getInstance().getEnvironment());
        assertEquals("aero-android-local", AuthConfig.getInstance().getClientId());
        assertNotNull(Managers.analyticsService());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // JNIUtils holds the very activity that was just set up.
        assertSame(main, JNIUtils.getActivity());
        // The "native-lib" log must include the set-activity message naming the launcher class.
        assertTrue(ShadowLog.getLogsForTag("native-lib").stream()
                .anyMatch(log -> log.msg.equals("didSetActivity " + MainActivity.class.getName())));

        // The engine opens the home screen in the launcher's place; it shows the community gallery.
        MBDiscoverFragmentActivity home = Flow.next(main, MBDiscoverFragmentActivity.class);
        // The launcher finishes once the home activity has been started in its place.
        assertTrue(main.isFinishing());
        // The gallery fragment sits in the fragment_view container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_view) instanceof CommunityGalleryFragment);
    }
}
