/*
 * Groups stateless camera and screen helpers built on the android.hardware.Camera API. They read
 * image rotation from EXIF or the media store, pick a display orientation, choose supported
 * preview and picture sizes near a target, and compute margins that centre a box with a 0.5625
 * width-to-height ratio (9/16) on screen. The margin helpers rely on getScreenDimension, which
 * adds the on-screen button bar height back to the usable display size, and on getRatioScreenSize,
 * which fits the box inside that size. The chosen camera index is stored by a save and retrieve
 * pair that share one preferences file and key.
 */
package com.telvono.becore.utils

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.hardware.Camera
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore.Images.ImageColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Surface
import android.view.ViewConfiguration
import android.view.WindowManager
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

object CameraUtil {
    val TAG: String = CameraUtil::class.java.simpleName

    /**
     * Maps the three rotation codes to clockwise degrees; any other code, including mirrored or
     * undefined ones, gives 0.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Float {
        var result = 0f

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            result = 90f
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            result = 180f
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            result = 270f
        }
        return result
    }

    @JvmStatic
    fun isShortDevice(activity: Activity?): Boolean {
        if (activity != null) {
            val screenSize = getScreenDimension(activity)
            val aspectRatio = screenSize.x.toFloat() / screenSize.y.toFloat()
            // A ratio at or above 0.5625 means the screen is no taller than 9:16. For example,
            // 1080x1920 gives exactly 0.5625 and counts as short, while 1080x2340 gives about 0.46
            // and does not.
            return aspectRatio >= .5625f
        } else {
            Log.w(TAG, "Activity? arg provided to isShortDevice was NULL.  Returning true default.  ")
            return true
        }
    }

    /**
     * Writes one debug line per size; type only labels the output.
     */
    private fun logSupportedSizes(supportedSizes: List<Camera.Size>, type: String) {
        for (size in supportedSizes) {
            Log.d(TAG, "Supported " + type + " Sizes" + "width: " + size.width + ", height: " + size.height)
        }
    }

    /**
     * Expects outWidth and outHeight already filled in on options. Returns the largest power of
     * two that keeps both halved dimensions above the request, so the decoded bitmap stays at
     * least reqWidth by reqHeight. Example: a 4000x3000 image with 1000x750 requested has halves
     * 2000x1500; at 1, 1500>750 and 2000>1000, so it doubles to 2; at 2, 750>750 fails, so it
     * returns 2.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Every read opens a new default camera and turns its preview 90 degrees for portrait; the
     * caller owns the returned Camera and must release it. On an exception the trace is printed
     * and the result is null, or the opened camera if only setDisplayOrientation failed.
     */
    val camera: Camera?
        get() {
            var camera: Camera? = null

            try {
                camera = Camera.open()
                camera!!.setDisplayOrientation(90)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return camera
        }

    /**
     * Converts the EXIF orientation of the file at imagePath to 0, 90, 180 or 270; imageUri is
     * only used to notify content observers. Any failure, such as an unreadable file, is printed
     * and leaves 0.
     */
    fun getCameraPhotoOrientation(context: Context, imageUri: Uri, imagePath: String): Int {
        var rotate = 0
        try {
            context.getContentResolver().notifyChange(imageUri, null)
            val imageFile = File(imagePath)

            val exif = ExifInterface(imageFile.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }

            Log.v(TAG, "Exif orientation: $orientation")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rotate
    }

    fun getContentMarginBottom(activity: Activity): Int {
        val screenSize = getScreenDimension(activity)
        val previewSize = getRatioScreenSize(screenSize)

        // When the ratio box fills the full height there is no vertical gap, so the bottom margin
        // is only the navigation bar height on devices with soft keys.
        if (screenSize.y == previewSize.y) {
            return if (hasSoftKeys(activity)) {
                UIUtils.getNavigationBarHeight(activity)
            } else {
                0
            }
        }

        val statusBarHeight = UIUtils.getStatusBarHeight(activity)
        val navigationBarHeight = UIUtils.getNavigationBarHeight(activity)

        // Splits the height left after the box and both bars evenly, then adds the navigation bar.
        // Example: screen 1080x2340 gives a box height of 1920; with bars of 60 and 130,
        // (2340-2110)/2 = 115, plus 130 = 245.
        return (screenSize.y - (previewSize.y + statusBarHeight + navigationBarHeight)) / 2 + navigationBarHeight
    }

    fun getContentMarginTop(activity: Activity): Int {
        val screenSize = getScreenDimension(activity)
        val previewSize = getRatioScreenSize(screenSize)

        if (screenSize.y == previewSize.y) {
            return 0
        }

        val statusBarHeight = UIUtils.getStatusBarHeight(activity)
        val navigationBarHeight = UIUtils.getNavigationBarHeight(activity)

        // Same split as the bottom margin, but the status bar is added instead. With the numbers
        // above, this gives 115 + 60 = 175.
        return (screenSize.y - (previewSize.y + statusBarHeight + navigationBarHeight)) / 2 + statusBarHeight
    }

    fun getDisplayOrientation(activity: Activity, camera: android.hardware.Camera, cameraId: Int): Int {
        var degrees = 0
        val info = android.hardware.Camera.CameraInfo()
        android.hardware.Camera.getCameraInfo(cameraId, info)
        val rotation = activity.windowManager.defaultDisplay
            .rotation
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        // Adds the sensor mounting angle and the screen rotation, and mirrors the sum for front
        // cameras. Example: a back camera at 90 with ROTATION_90 gives (90-90+360)%360 = 0. A
        // front camera at 270 with ROTATION_0 gives 270, then (360-270)%360 = 90.
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            result = (info.orientation - degrees + 360) % 360
        }
        return result
    }

    fun getRatioScreenSize(screenSize: Point): Point {
        val ratioSize: Point

        // Fits the largest 0.5625 box inside screenSize. A taller screen keeps its full width, so
        // 1080x2340 becomes 1080x1920. Otherwise the full height is kept, so 1200x1920 becomes
        // 1080x1920.
        if ((screenSize.x.toFloat() / screenSize.y) < .5625f) {
            ratioSize = Point(screenSize.x, (screenSize.x / .5625f).toInt())
        } else {
            ratioSize = Point((screenSize.y * .5625f).toInt(), screenSize.y)
        }
        return ratioSize
    }

    fun getScreenDimension(activity: Activity): Point {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        // getSize reports the area without the button bar, so the bar height is added back to
        // approximate the full display height; x is left as reported.
        val y = size.y + getSoftButtonsBarSizePort(activity)
        size.y = y
        return size
    }

    // Height taken by the on-screen navigation buttons: real display height minus usable height
    private fun getSoftButtonsBarSizePort(activity: Activity): Int {
        val metrics = DisplayMetrics()

        val currentDisplay = activity.windowManager.defaultDisplay

        currentDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        // Reuses the same metrics object, which is why heightPixels was copied to usableHeight
        // before this call.
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight)
            realHeight - usableHeight
        else
            0
    }

    fun hasSoftKeys(c: Activity): Boolean {
        val hasMenuKey = ViewConfiguration.get(c).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

        // A device counts as having on-screen keys only when it reports neither a permanent menu
        // key nor a hardware back key.
        return !hasMenuKey && !hasBackKey
    }

    fun retrieveCameraIndexFromPrefs(context: Context): Int {
        val prefs = context.getSharedPreferences(CAMERA_SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // Returns 0 when no index has been saved yet.
        return prefs.getInt(CAMERA_INDEX_KEY, 0)
    }

    fun rotationForImage(context: Context, uri: Uri): Float {
        // For content URIs, reads the media store orientation column from the first row. For file
        // URIs, reads EXIF through exifOrientationToDegrees. Other schemes, an empty cursor or an
        // IOException fall through to 0.
        if (uri.getScheme() == "content") {
            val projection = arrayOf(ImageColumns.ORIENTATION)
            val cursor = context.getContentResolver().query(uri, projection, null, null, null)
            cursor!!.use {
                if (it.moveToFirst()) {
                    return it.getInt(0).toFloat()
                }
            }
        } else if (uri.getScheme() == "file") {
            try {
                val exif = ExifInterface(uri.getPath())
                val exifRotation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                return exifOrientationToDegrees(exifRotation)
            } catch (e: IOException) {
                Log.e(TAG, "Error checking exif", e)
            }

        }

        return 0f
    }

    fun saveCameraIndexToPrefs(context: Context, cameraIndex: Int) {
        val prefs = context.getSharedPreferences(CAMERA_SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        val prefsEditor = prefs.edit()
        prefsEditor.putInt(CAMERA_INDEX_KEY, cameraIndex)
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // retrieveCameraIndexFromPrefs sees the new value immediately.
        prefsEditor.apply()
    }

    /**
     * Reads parameters without setting anything and returns the chosen supported picture size, or
     * null only when the size list is null. Example: for a 1920x1080 target (ratio 1.78), 1280x720
     * and 1920x1080 pass the 0.1 ratio check and 1600x1200 (1.33) is skipped; 1920x1080 wins with
     * a height difference of 0.
     */
    fun setOptimalPictureSize(parameters: Camera.Parameters, width: Int, height: Int): Point? {
        val ASPECT_TOLERANCE = 0.1
        val screenRatio = width.toDouble() / height.toDouble()
        var optimalSize: Camera.Size? = null
        val sizes = parameters.supportedPictureSizes
        if (sizes != null) {
            var minDiffRatio = java.lang.Double.MAX_VALUE
            var minDiffHeight = java.lang.Double.MAX_VALUE
            // Try to find an size match aspect ratio and size
            for (size in sizes) {
                val ratio = size.width.toDouble() / size.height.toDouble()
                if (Math.abs(ratio - screenRatio) > ASPECT_TOLERANCE)
                    continue
                // The strict less-than keeps the earliest listed size when heights tie.
                if (Math.abs(size.height - height) < minDiffHeight) {
                    optimalSize = size
                    minDiffHeight = Math.abs(size.height - height).toDouble()
                }
            }
            // Cannot find the one match the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                for (size in sizes) {
                    if (Math.abs(size.height - height) < minDiffRatio) {
                        optimalSize = size
                        minDiffRatio = Math.abs(size.height - height).toDouble()
                    }
                }
            }
            val size = optimalSize!!
            return Point(size.width, size.height)
        }
        return null
    }

    /**
     * Runs the same two-pass search as setOptimalPictureSize over the supported preview sizes,
     * first within the ratio tolerance and then ignoring ratio.
     */
    fun setOptimalPreviewSize(parameters: Camera.Parameters, width: Int, height: Int): Point? {
        val ASPECT_TOLERANCE = 0.1
        val screenRatio = width.toDouble() / height.toDouble()
        var optimalSize: Camera.Size? = null
        val sizes = parameters.supportedPreviewSizes
        if (sizes != null) {
            var minDiffRatio = java.lang.Double.MAX_VALUE
            var minDiffHeight = java.lang.Double.MAX_VALUE
            // Try to find an size match aspect ratio and size
            for (size in sizes) {
                val ratio = size.width.toDouble() / size.height.toDouble()
                if (Math.abs(ratio - screenRatio) > ASPECT_TOLERANCE)
                    continue
                if (Math.abs(size.height - height) < minDiffHeight) {
                    optimalSize = size
                    minDiffHeight = Math.abs(size.height - height).toDouble()
                }
            }
            // Cannot find the one match the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                for (size in sizes) {
                    if (Math.abs(size.height - height) < minDiffRatio) {
                        optimalSize = size
                        minDiffRatio = Math.abs(size.height - height).toDouble()
                    }
                }
            }
            val size = optimalSize!!
            return Point(size.width, size.height)
        }
        return null
    }

    /**
     * Both camera-index methods share this file name and key; changing either one makes previously
     * saved indexes unreadable, so reads fall back to 0.
     */
    private val CAMERA_SHARED_PREFS_NAME = "behance_camera_prefs"
    private val CAMERA_INDEX_KEY = "camera_index"
}
