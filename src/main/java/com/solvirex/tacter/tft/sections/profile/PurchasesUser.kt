package com.solvirex.tacter.tft.sections.profile

import app.auth2.PurchasesHelper
import com.revenuecat.purchases.Purchases

/**
 * Tells RevenueCat the app user id (the SDK version in use names its log-in call identify). A null
 * id changes nothing.
 */
fun Purchases.Companion.logIn(appUserId: String?) = PurchasesHelper.identify(this, appUserId)

fun Purchases.Companion.setAppUserId(appUserId: String?) = PurchasesHelper.identify(this, appUserId)
