package com.facebook.login

import com.facebook.AccessToken

/** Stand-in for the Facebook SDK's LoginResult: the token a login gave and the permissions granted. */
class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)
