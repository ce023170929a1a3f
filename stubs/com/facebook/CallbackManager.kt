package com.facebook

import android.content.Intent
import com.facebook.login.LoginResult

/** Stand-in for the Facebook SDK's CallbackManager: keeps the login callback that LoginManager registers on it. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = Impl()
    }

    class Impl : CallbackManager {
        internal var loginCallback: FacebookCallback<LoginResult>? = null

        /** The stand-in's login answers without an activity, so no result is ever its own. */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
    }
}
