/*
 * Shows a bottom sheet, built in code, for one piece of shared content: a title line and two
 * actions that copy its URL to the clipboard or send it through the system share chooser. The
 * content travels as JSON. getInstance serializes it with Gson into the fragment arguments and
 * onCreateView reads it back, so the dialog has to be created through getInstance. Both actions
 * dismiss the sheet after they run.
 */
package com.telvono.becore.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.telvono.becore.R
import com.telvono.becore.data.ShareContentData
import com.telvono.becore.data.ShareContentType

/** The share sheet: copy the link, or hand it to another app through the system chooser. */
class BottomSheetShareDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The data is rebuilt from the argument JSON on every view creation, so it is still there
        // after the fragment is recreated.
        val data = Gson().fromJson(requireArguments().getString(ARG_DATA), ShareContentData::class.java)
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data.title })
            addView(TextView(context).apply {
                setText(R.string.beproject_copy_link)
                // The clip's label is the content title and its text is the URL, so pasting gives
                // the bare link.
                setOnClickListener {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(data.title, data.urlToShare))
                    dismiss()
                }
            })
            addView(TextView(context).apply {
                setText(R.string.beproject_share)
                setOnClickListener {
                    // EXTRA_SUBJECT carries the title and EXTRA_TEXT the URL, and the chooser
                    // offers every app that accepts text/plain.
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, data.title)
                        .putExtra(Intent.EXTRA_TEXT, data.urlToShare)
                    startActivity(Intent.createChooser(send, data.title))
                    dismiss()
                }
            })
        }
    }

    companion object {
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_TYPE = "ARG_TYPE"

        fun getInstance(data: ShareContentData, type: ShareContentType) = BottomSheetShareDialog().apply {
            arguments = Bundle().apply {
                // The data is stored in the arguments as a JSON string, the form onCreateView
                // parses back.
                putString(ARG_DATA, Gson().toJson(data))
                putString(ARG_TYPE, type.name)
            }
        }
    }
}
