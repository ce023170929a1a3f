package com.facebook

/** Stand-in for the Facebook SDK's FacebookCallback: the outcome of a login. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
