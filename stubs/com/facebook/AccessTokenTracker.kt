package com.facebook

/** Stand-in for the Facebook SDK's AccessTokenTracker: told of each change of the current token from its creation on. */
abstract class AccessTokenTracker {
    init {
        live += this
    }

    abstract fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?)

    internal companion object {
        val live = mutableListOf<AccessTokenTracker>()
    }
}
