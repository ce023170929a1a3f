package com.facebook

import java.util.Date

/**
 * Stand-in for the Facebook SDK's AccessToken (see README): Facebook is a sign-in service with no
 * server here, so its tokens are local ones that the stand-in LoginManager makes.
 */
class AccessToken(val token: String, val userId: String, val permissions: Set<String>, val expires: Date) {
    companion object {
        /** The token of the last login; each change is told to the live [AccessTokenTracker]s. */
        @JvmStatic
        var currentAccessToken: AccessToken? = null
            set(value) {
                val old = field
                field = value
                AccessTokenTracker.live.forEach { it.onCurrentAccessTokenChanged(old, value) }
            }
    }
}
