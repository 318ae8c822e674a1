/*
 * Hosts the SurfaceView the renderer draws into and starts the renderer only when three conditions
 * hold: camera permission, an existing surface, and an uninitialized lifecycle manager. Whichever
 * of surfaceCreated or onRequestPermissionsResult sees permission and a ready surface while the
 * manager is uninitialized calls startRenderer. Once the manager is initialized, a new surface is
 * handed over with setNewSurface instead. onPause and surfaceDestroyed send onBackground, while
 * onResume and surfaceCreated send onResume, each only when the manager is initialized. Touches go
 * to the shared touch controller, and the haptic manager is bound to the surface in onCreate and
 * released in onDestroy.
 */
package com.adobe.aero.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.adobe.aero.CameraPermissionHelper;
import com.adobe.aero.R;
import com.adobe.aero.managers.LifecycleManagerWrapper;
import com.adobe.aero.managers.Managers;
import com.adobe.aero.managers.TouchControllerWrapper;

public class MBSurfaceFragmentActivity extends MBFragmentActivity implements SurfaceHolder.Callback {
  private SurfaceView surfaceView;
  /**
   * Set by surfaceCreated and cleared by surfaceDestroyed. It pairs with cameraPermissionGranted
   * to decide when starting is allowed.
   */
  public boolean surfaceReady = false;
  public boolean cameraPermissionGranted = false;

  /**
   * Static, so other code can get the layout's container id without an instance.
   */
  public static int containerViewId() { return R.id.ar_surface_container; }
  private native void didCreate();

  /**
   * Passes the holder's current Surface, this activity, and the absolute path of the app's private
   * files directory.
   */
  private void startRenderer() {
    SurfaceHolder holder = surfaceView.getHolder();
    Surface surface = holder.getSurface();
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    lifecycleManagerWrapper.startRenderer(surface, this, this.getFilesDir().getAbsolutePath());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // SCREEN_ORIENTATION_LOCKED keeps the current rotation, so turning the device does not change
    // the orientation.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.surface_activity);

    this.surfaceView = findViewById(R.id.ar_surface_view);
    SurfaceHolder holder = surfaceView.getHolder();
    // Registering this activity as the holder callback lets surfaceCreated, surfaceChanged and
    // surfaceDestroyed drive the renderer.
    holder.addCallback(this);

    surfaceView.setKeepScreenOn(true);

    Managers.hapticManager().setView(surfaceView);
    TouchControllerWrapper touchController = Managers.touchControllerWrapper();
    surfaceView.setOnTouchListener(touchController.getTouchListener());

    didCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Managers.hapticManager().removeView();
  }

  @Override
  public void onPause() {
    super.onPause();
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    // Before initialization there is no renderer to send to the background, so the call is
    // skipped.
    if (lifecycleManagerWrapper.initialized) {
      lifecycleManagerWrapper.onBackground();
    }
  }

  /**
   * Denial shows a toast, opens the settings screen when no rationale may be shown, and finishes.
   * A grant starts the renderer only if the surface already exists. If not, surfaceCreated starts
   * it later using the flag set below.
   */
  @Override
  public synchronized void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] results) {
    super.onRequestPermissionsResult(requestCode, permissions, results);
    if (!CameraPermissionHelper.hasCameraPermission(this)) {
      Toast.makeText(this, "Camera permission is needed to run this application", Toast.LENGTH_LONG)
          .show();
      if (!CameraPermissionHelper.shouldShowRequestPermissionRationale(this)) {
        // Permission denied with checking "Do not ask again".
        CameraPermissionHelper.launchPermissionSettings(this);
      }
      finish();
    } else {
      LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
      if (!lifecycleManagerWrapper.initialized && surfaceReady) {
        startRenderer();
      }
      cameraPermissionGranted = true;
    }
  }

  @Override
  public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Without permission the method returns before touching the renderer, and the grant is handled
    // in onRequestPermissionsResult.
    if (!CameraPermissionHelper.hasCameraPermission(this)) {
      CameraPermissionHelper.requestCameraPermission(this);
      return;
    }
    cameraPermissionGranted = true;
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    // If the surface is not ready yet, surfaceCreated sends onResume itself once the surface
    // appears.
    if (lifecycleManagerWrapper.initialized && surfaceReady) {
      lifecycleManagerWrapper.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    // Size changes that arrive before initialization are not forwarded.
    if (lifecycleManagerWrapper.initialized) {
      lifecycleManagerWrapper.onResize(width, height);
    }
  }

  @Override
  public synchronized void surfaceCreated(SurfaceHolder holder) {
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    if (lifecycleManagerWrapper.initialized) {
      Surface surface = holder.getSurface();
      lifecycleManagerWrapper.setNewSurface(surface, this);
      lifecycleManagerWrapper.onResume();
    } else if (cameraPermissionGranted) {
      startRenderer();
    }
    surfaceReady = true;
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The flag is cleared first, so a permission result that arrives afterwards cannot start the
    // renderer on a destroyed surface.
    surfaceReady = false;
    LifecycleManagerWrapper lifecycleManagerWrapper = Managers.lifecycleManager();
    if (lifecycleManagerWrapper.initialized) {
      lifecycleManagerWrapper.onBackground();
    }
  }
}
