package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the Facebook SDK's LoginManager (see README): there is no Facebook app or server,
 * so a login grants the permissions asked for at once with a new local access token, which goes
 * to the callback registered on the callback manager, on the main thread, as the SDK's result does.
 */
class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManager.Impl).loginCallback = callback
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val userId = UUID.randomUUID().toString()
        val token = AccessToken("fb-$userId", userId, permissions.toSet(), Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)))
        AccessToken.currentAccessToken = token
        val callback = (callbackManager as CallbackManager.Impl).loginCallback
        Handler(Looper.getMainLooper()).post { callback?.onSuccess(LoginResult(token, token.permissions)) }
    }

    companion object {
        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}
