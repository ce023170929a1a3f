package com.google.android.gms.ads

/**
 * Stand-in for Google Mobile Ads' LoadAdError (not in the served 19.0.1): the error code and message
 * of a failed load.
 */
class LoadAdError(val code: Int, val message: String)
