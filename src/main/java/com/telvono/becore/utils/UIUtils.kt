/*
 * Stateless pixel helpers for layout: they convert dp, read theme and system dimensions, and add
 * them into header heights, list top padding and screen sizes, and also judge whether a color is
 * light. The profile and team header heights share one pattern: action bar height, then a middle
 * part, then the filter bar height. The middle part is the full info height or the compact
 * action-container height, and isProfileShowFullHeader decides which. Every method reads the
 * resources and theme of the context it is given.
 */
package com.telvono.becore.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.telvono.becore.R
import app.ui.widget.WindowOffsets

object UIUtils {

    /**
     * applyDimension multiplies dp by the display density, so 16dp at density 2.0 gives 32f; the
     * result is an unrounded float.
     */
    fun convertDpToPx(context: Context, dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    fun getActionBarSize(context: Context): Int {
        // The size is resolved from the context's current theme, and a theme without it falls back
        // to 0f. The typed array is read before it is recycled, because it must not be used after
        // recycle.
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()
        return actionBarHeight
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the system dimen does not exist, so the height then falls
        // back to 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getProfileHeaderHeight(context: Context): Int {
        return getActionBarSize(context) + context.resources.getDimensionPixelSize(R.dimen.filter_height)
    }

    fun getProfileInfoHeight(context: Context): Int {
        // For example, an action bar of 56px, a profile info height of 300px and a filter height
        // of 48px give 404 when the full header is shown.
        var size = getActionBarSize(context) + if (isProfileShowFullHeader(context))
            context.resources.getDimensionPixelSize(R.dimen.profile_info_height)
        else
            context.resources.getDimensionPixelSize(R.dimen.user_details_action_container_height)
        size += context.resources.getDimensionPixelSize(R.dimen.filter_height)

        return size
    }

    fun getRecyclerTopPadding(context: Context, grid: Boolean, hasFilterBar: Boolean): Int {
        val size = getActionBarSize(context) + if (grid)
            // Grid lists add grid item spacing under the action bar, while linear lists add
            // vertical card spacing.
            context.resources.getDimensionPixelSize(R.dimen.card_grid_item_spacing)
        else
            context.resources.getDimensionPixelSize(R.dimen.card_view_vertical_spacing)

        return size + if (hasFilterBar) context.resources.getDimensionPixelSize(R.dimen.filter_height) else 0
    }

    fun getScreenDimension(activity: Activity): Point {
        val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        // The height reported by getSize is adjusted by the WindowOffsets offset for this
        // activity.
        size.y += WindowOffsets.getOffset(activity)
        return size
    }

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getTeamInfoHeight(context: Context): Int {
        // The full or compact choice still tests profile_info_height, not team_info_height.
        var size = getActionBarSize(context) + if (isProfileShowFullHeader(context))
            context.resources.getDimensionPixelSize(R.dimen.team_info_height)
        else
            context.resources.getDimensionPixelSize(R.dimen.user_details_action_container_height)
        size += context.resources.getDimensionPixelSize(R.dimen.filter_height)

        return size
    }

    val visibleScreenSize: Point
        get() {
            val metrics = Resources.getSystem().displayMetrics
            return Point(metrics.widthPixels, metrics.heightPixels)
        }

    fun isColorLight(color: Int): Boolean {
        // This weights the 0–255 channels 0.299/0.587/0.114 and ignores alpha. White scores 255,
        // which is light, while pure red scores about 76.2, which is not.
        return (Color.red(color) * 0.299 +
                Color.green(color) * 0.587 +
                Color.blue(color) * 0.114).toFloat() > 127.5
    }

    fun isProfileShowFullHeader(context: Context): Boolean {
        val pixelSize = context.resources.getDimensionPixelSize(R.dimen.profile_info_height)
        // Integer division applies here: a 1920px screen gives 960, so a 300px info height shows
        // the full header.
        return pixelSize < context.resources.displayMetrics.heightPixels / 2
    }

    fun wrapContentFL(view: View) {
        // -2 is WRAP_CONTENT for both dimensions, and the view's existing layout params, including
        // any margins or gravity, are replaced.
        view.layoutParams = FrameLayout.LayoutParams(-2, -2)
    }

}
