/*
 * A dialog lists the report reasons, and picking one sends the report through ReportApi with that
 * reason's code. The callback then shows a toast for success or failure.
 */
package com.telvono.beprojects.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.telvono.beprojects.R
import com.telvono.beprojects.viewer.webservices.ReportApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Asks why content is reported and sends the report; the reasons' positions are the reason codes. */
class ReportUtility(
    private val activity: Activity?,
    private val contentType: String,
    private val contentId: Int,
    private val contentUrl: String
) {

    fun showReportDialog() {
        // Without an activity no dialog can be built, so the call does nothing.
        val host = activity ?: return
        AlertDialog.Builder(host)
            .setTitle(R.string.beproject_report)
            .setItems(REASONS) { _, which -> submit(host, which + 1) }
            .show()
    }

    private fun submit(host: Activity, reason: Int) {
        ReportApi.submitReport(reason, null, contentType, contentId, object : Callback {
            override fun onFailure(call: Call, e: IOException) = toast(host, R.string.beproject_report_failed)

            override fun onResponse(call: Call, response: Response) {
                // The body is not read, so the response is closed before the toast; its status
                // stays readable after closing.
                response.close()
                toast(host, if (response.isSuccessful) R.string.beproject_report_sent else R.string.beproject_report_failed)
            }
        })
    }

    private fun toast(host: Activity, message: Int) {
        // Posting to the main looper lets this run from whatever thread the callback uses.
        Handler(Looper.getMainLooper()).post { Toast.makeText(host, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private val REASONS = arrayOf("Spam", "Offensive", "Copyright", "Other")
    }
}
