package com.telvono.beprojects.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens screens of other modules through intents, when some app handles them. */
object ProjectsIntentUtil {

    const val ACTION_OPEN_PROFILE = "com.telvono.beprojects.OPEN_PROFILE"
    const val EXTRA_USER_ID = "EXTRA_USER_ID"

    /** Starts the profile screen for the user; nothing happens when no activity handles it. */
    @JvmStatic
    fun sendOpenProfileIntentIfHandlerExists(context: Context, userId: Int) {
        val intent = Intent(ACTION_OPEN_PROFILE).putExtra(EXTRA_USER_ID, userId).setPackage(context.packageName)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
