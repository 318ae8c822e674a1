/*
 * Base RecyclerView holder that renders project modules as HTML in WebViews, scaling sizes from a
 * fixed 724-unit project width to the screen's pixel width. Subclasses override bind and call
 * configureCaptions or addDividerSpacer, and both of those load their HTML through
 * configureWebView. scaleFactor is computed once per holder and sets spacer heights and text zoom.
 */
package com.telvono.beprojects.viewer.ui.viewholders

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvono.behancefoundation.ProjectStyles
import com.telvono.behancefoundation.data.project.Module
import kotlin.math.min

/**
 * Base viewholder understands how to load WebViews, but not much else.
 */
abstract class ProjectModuleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val PROJECT_WIDTH = 724
    val displayWidth = view.resources.displayMetrics.widthPixels.toDouble()
    /**
     * Screen pixels per project unit; for example, a 1448 px wide display gives 1448 / 724 = 2.0.
     */
    private val scaleFactor = displayWidth / PROJECT_WIDTH
    val DEFAULT_TEXT_ENCODING_NAME = "UTF-8"
    val DEFAULT_MIME_TYPE = "text/html"
    val PROJECT_TEXT_MAX_SCALE = 1.5

    interface ImageClickListener {
        fun onImageClicked(url: String)
        fun onImageLongClicked(url: String)
    }

    /**
     * Does nothing by default, so each subclass must override it to show anything.
     */
    open fun bind(
        module: Module,
        projectStyles: ProjectStyles = ProjectStyles(),
        itemPosition: Int,
        imageClickCallback: ImageClickListener
    ) {
    }

    /**
     * A module with an empty caption hides both views, so a recycled holder does not keep an
     * earlier module's caption.
     */
    fun configureCaptions(captionSpacer: View, caption: WebView, module: Module, projectStyles: ProjectStyles) {
        if (module.getCaption().isNotEmpty()) {
            addCaptionSpacer(captionSpacer)
            configureWebView(caption, module.getCaptionFormattedText(), projectStyles.data?.getCustomCSS() ?: "")
        } else {
            caption.visibility = View.GONE
            captionSpacer.visibility = View.GONE
        }
    }

    fun addCaptionSpacer(captionSpacer: View) {
        captionSpacer.visibility = View.VISIBLE
        (captionSpacer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // The 16-unit gap is scaled to pixels; with scaleFactor 2.0 the height is 32 px.
            // Nothing changes unless the parent is a LinearLayout.
            height = (16 * scaleFactor).toInt()
        }
        (captionSpacer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    fun addDividerSpacer(spacer: LinearLayout, projectStyles: ProjectStyles = ProjectStyles()) {
        // Clearing first stops rebinds from stacking divider WebViews in the same spacer.
        spacer.removeAllViews()
        // Without styles the spacer keeps its current layout
        val stylesDTO = projectStyles.data ?: return
        // Negative module margins are clamped to 0 so the height is never negative.
        val moduleMarginBottom = stylesDTO.moduleMarginBottom.let {
            if (it > 0) {
                it
            } else {
                0
            }
        }

        (spacer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            height = (moduleMarginBottom * scaleFactor).toInt()
        }
        (spacer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }

        // The divider WebView is added only when the styles define divider CSS; otherwise the
        // spacer is just an empty gap.
        if (stylesDTO.dividerCSS != null) {
            spacer.orientation = LinearLayout.VERTICAL
            spacer.gravity = Gravity.CENTER
            val webView = WebView(view.context)
            spacer.addView(webView)
            configureWebView(webView, "<p class=\"divider\"></p>", stylesDTO.dividerCSS)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(view: WebView, formattedText: String, customCSS: String) {
        view.visibility = View.VISIBLE
        view.setBackgroundColor(Color.TRANSPARENT)
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The WebView takes 85% of the screen width; its height follows the loaded content.
        view.layoutParams.width = (displayWidth * 0.85).toInt()
        view.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            setSupportZoom(true)
            defaultTextEncodingName = DEFAULT_TEXT_ENCODING_NAME
            // Text zoom follows scaleFactor but is capped at 150%; scaleFactor 2.0 gives 100 * 1.5
            // = 150, and 0.8 gives 80.
            textZoom = (100 * min(scaleFactor, PROJECT_TEXT_MAX_SCALE)).toInt()
        }

        // Setting the viewport to PROJECT_WIDTH, together with the overview mode and wide viewport
        // settings, lays the page out at project width and fits it to the view.
        val finalFormattedText = "<html><head><meta name=\"viewport\" content=\"width= $PROJECT_WIDTH, maximum-scale=3.059\"/>" +
                "<style type=\"text/css\"> ${customCSS} </style></head><body> $formattedText </body></html>"

        view.loadDataWithBaseURL("http://www.portfolio.example/", finalFormattedText, DEFAULT_MIME_TYPE, DEFAULT_TEXT_ENCODING_NAME, null)
    }
}
