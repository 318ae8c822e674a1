/*
 * Caps a RecyclerView's height. Each measure pass keeps the parent's width spec and replaces the
 * height spec with an AT_MOST limit.
 */
package com.telvono.becore.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list no taller than maxHeight pixels (0: half the screen). */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var maxHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // On a 2000-pixel screen, maxHeight 0 gives a limit of 1000 and maxHeight 600 gives 600.
        val limit = if (maxHeight > 0) maxHeight else resources.displayMetrics.heightPixels / 2
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }
}
