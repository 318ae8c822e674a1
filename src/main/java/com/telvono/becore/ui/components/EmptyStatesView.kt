/*
 * Shows a placeholder panel that switches between an empty-content state and a no-network state,
 * each with an optional icon, title, description and action label. Construction inflates the
 * layout, fills those fields and the padding from styled attributes, then caches both state views
 * and the reload controls. Callers make the panel visible with one state through showEmptyView or
 * showNoNetworkView and hide it with hideAllViews. Clicks on the reload or action button go to an
 * EmptyStateCallback registered with setCallback.
 */
package com.telvono.becore.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telvono.becore.R
import com.telvono.becore.utils.NetworkUtils
import com.telvono.becore.utils.UIUtils
import com.telvono.sdk.managers.BehanceSDKUserManager

/**
 * The constructors take a non-null AttributeSet, so the view can only be built where XML
 * attributes are supplied.
 */
class EmptyStatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {
    private var emptyView: View? = null
    private var noNetworkView: View? = null
    private var callback: EmptyStateCallback? = null
    private var noNetworkReloadButton: View? = null
    private var noNetworkReloadSpinner: View? = null

    init {
        initialize(context, attrs)
    }

    /**
     * The setters called here look their children up with findViewById, so they work before the
     * cached fields below are assigned. For example, padding_top of 24px with a logged-out user
     * and a 56px action bar gives padding (0, 24, 0, 56); a logged-in user gets a bottom padding
     * of 0.
     */
    private fun initialize(context: Context, attrs: AttributeSet) {
        val containerView =
            LayoutInflater.from(context).inflate(R.layout.custom_view_empty_state, this, false)
        addView(containerView)

        // Apply custom attrs
        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyStatesView)
        val icon = a.getDrawable(R.styleable.EmptyStatesView_image_res)
        setIcon(icon)

        val titleText = a.getString(R.styleable.EmptyStatesView_title_res)
        setTitleText(titleText)

        val descriptionText = a.getString(R.styleable.EmptyStatesView_description_res)
        setDescriptionText(descriptionText)

        val actionText = a.getString(R.styleable.EmptyStatesView_action_res)
        setActionText(actionText)

        val container = findViewById<View>(R.id.empty_state_container)
        val padding = a.getDimensionPixelSize(R.styleable.EmptyStatesView_padding_top, 0)
        val actionBarSize =
            if (BehanceSDKUserManager.getInstance().isUserLoggedIn) 0 else UIUtils.getActionBarSize(
                context
            )
        val paddingBottom = actionBarSize
        container.setPadding(0, padding, 0, paddingBottom)

        emptyView = findViewById(R.id.empty_state_empty)
        noNetworkView = findViewById(R.id.empty_state_network)

        noNetworkReloadButton = findViewById(R.id.empty_state_network_reload)
        noNetworkReloadSpinner = findViewById(R.id.empty_state_network_reload_loader)
        noNetworkReloadButton!!.setOnClickListener(this)

        val actionButton = findViewById<View>(R.id.empty_state_action)
        actionButton.setOnClickListener(this)

        // Recycling must come after the last attribute read, because a recycled TypedArray cannot
        // be read again.
        a.recycle()
    }

    /**
     * This hides only the outer view; the inner empty and no-network views keep whatever
     * visibility they had.
     */
    fun hideAllViews() {
        visibility = GONE
    }

    /**
     * This checks only the inner empty view, so it stays true after hideAllViews, which changes
     * only the outer view.
     */
    val isEmptyViewVisible: Boolean
        get() = emptyView != null && emptyView!!.visibility == VISIBLE

    /**
     * A null drawable hides the icon entirely instead of leaving an empty gap.
     */
    fun setIcon(icon: Drawable?) {
        if (icon == null) {
            findViewById<View>(R.id.empty_state_icon).visibility = GONE
        } else {
            findViewById<View>(R.id.empty_state_icon).visibility = VISIBLE
            (findViewById<View>(R.id.empty_state_icon) as ImageView).setImageDrawable(icon)
        }
    }

    /**
     * Null and empty strings are treated the same and collapse the title to GONE.
     */
    fun setTitleText(titleText: String?) {
        if (titleText == null || titleText.isEmpty()) {
            findViewById<View>(R.id.empty_state_title).visibility = GONE
        } else {
            findViewById<View>(R.id.empty_state_title).visibility = VISIBLE
            (findViewById<View>(R.id.empty_state_title) as TextView).text = titleText
        }
    }

    fun setDescriptionText(descriptionText: String?) {
        if (descriptionText == null || descriptionText.isEmpty()) {
            findViewById<View>(R.id.empty_state_description).visibility = GONE
        } else {
            findViewById<View>(R.id.empty_state_description).visibility = VISIBLE
            (findViewById<View>(R.id.empty_state_description) as TextView).text = descriptionText
        }
    }

    /**
     * A hidden action button cannot be clicked, so onEmptyStateActionClicked is only reachable
     * while a label is set.
     */
    fun setActionText(actionText: String?) {
        if (actionText == null || actionText.isEmpty()) {
            findViewById<View>(R.id.empty_state_action).visibility = GONE
        } else {
            findViewById<View>(R.id.empty_state_action).visibility = VISIBLE
            (findViewById<View>(R.id.empty_state_action) as TextView).text = actionText
        }
    }

    fun setCallback(callback: EmptyStateCallback) {
        this.callback = callback
    }

    /**
     * The bottom padding follows the same login rule as initialize, so calling this also refreshes
     * it for the current login state.
     */
    fun setPaddingTop(paddingTopPixel: Int) {
        findViewById<View>(R.id.empty_state_container).setPadding(
            0,
            paddingTopPixel,
            0,
            if (BehanceSDKUserManager.getInstance().isUserLoggedIn) 0 else UIUtils.getActionBarSize(
                getContext()
            )
        )
    }

    /**
     * Setting the outer view VISIBLE here reverses an earlier hideAllViews.
     */
    fun showEmptyView() {
        noNetworkView!!.visibility = GONE
        emptyView!!.visibility = VISIBLE
        this.visibility = VISIBLE
    }

    fun showNoNetworkView() {
        emptyView!!.visibility = GONE
        noNetworkView!!.visibility = VISIBLE
        this.visibility = VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The spinner replaces the button for 1500 ms whatever the result. The online check
            // runs at once: when online, the whole panel hides and the callback is told. When
            // offline, only the timed spinner runs.
            R.id.empty_state_network_reload -> {
                noNetworkReloadSpinner!!.visibility = VISIBLE
                noNetworkReloadButton!!.visibility = INVISIBLE

                noNetworkReloadSpinner!!.postDelayed({
                    noNetworkReloadButton!!.visibility = VISIBLE
                    noNetworkReloadSpinner!!.visibility = INVISIBLE
                }, 1500)

                if (NetworkUtils.isDeviceOnline(context)) {
                    hideAllViews()
                    if (callback != null) {
                        callback!!.onNetworkConnectionGained()
                    }
                }
            }

            // Without a registered callback, both clicks change nothing beyond the reload spinner.
            R.id.empty_state_action -> if (callback != null) {
                callback!!.onEmptyStateActionClicked()
            }
        }
    }

    interface EmptyStateCallback {
        fun onNetworkConnectionGained()
        fun onEmptyStateActionClicked()
    }
}
