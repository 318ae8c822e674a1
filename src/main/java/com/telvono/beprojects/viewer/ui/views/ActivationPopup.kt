package com.telvono.beprojects.viewer.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.telvono.beprojects.databinding.BeProjectActivationPopupWindowBinding
import com.telvono.beprojects.viewer.repositories.BehanceActivationRepository

/**
 * Asks a limited account to activate its community profile before it appreciates or follows; on
 * Continue the profile is activated and then the held action runs.
 */
class ActivationPopup(val binding: BeProjectActivationPopupWindowBinding, context: Context) :
    PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    private var action: (() -> Unit?)? = null

    init {
        binding.activationWindowNoThanksButton.setOnClickListener { dismiss() }
        binding.activationWindowActionButton.setOnClickListener {
            val held = action
            BehanceActivationRepository.getInstance().activateBehanceProfile { held?.invoke() }
            dismiss()
        }
    }

    fun setContent(content: String) {
        binding.activationWindowContent.text = content
    }

    fun setActionButtonText(text: String) {
        binding.activationWindowActionButton.text = text
    }

    fun setActionCallback(source: String, callback: () -> Unit?) {
        action = callback
    }

    /** Shows the popup over the anchor, offset pixels above it. */
    fun showAbove(anchor: View, offset: Int) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        showAsDropDown(anchor, 0, -(anchor.height + contentView.measuredHeight + offset))
    }
}
