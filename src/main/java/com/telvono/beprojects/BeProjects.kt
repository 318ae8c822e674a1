package com.telvono.beprojects

import android.content.Context
import android.content.res.Configuration

/** Set up once by the host: the app's context and the client id the API is called with. */
class BeProjects {

    companion object {
        private var appContext: Context? = null
        var clientId: String? = null
            private set

        fun initialize(context: Context, clientId: String) {
            appContext = context.applicationContext
            this.clientId = clientId
        }

        /** A large screen (600dp and wider) counts as a tablet; false before initialize. */
        @JvmStatic
        fun isTablet(): Boolean = appContext?.resources?.configuration?.let {
            it.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        } ?: false
    }
}
