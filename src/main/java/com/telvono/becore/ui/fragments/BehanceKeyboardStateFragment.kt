package com.telvono.becore.ui.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * A fragment told when the soft keyboard opens (with its height) or closes, judged from how much
 * of the window the keyboard covers: over a quarter of the screen counts as open.
 */
abstract class BehanceKeyboardStateFragment : Fragment() {

    private var keyboardShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = view?.rootView ?: return@OnGlobalLayoutListener
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val heightDiff = root.height - visible.bottom
        val shown = root.height > 0 && heightDiff > root.height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            if (shown) onKeyboardDisplayed(heightDiff) else onKeyboardDismissed()
        }
    }

    abstract fun onKeyboardDisplayed(heightDiff: Int)

    abstract fun onKeyboardDismissed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }
}
