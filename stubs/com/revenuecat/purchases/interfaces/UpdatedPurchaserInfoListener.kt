package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo

/** RevenueCat stand-in: told of each new purchaser info. */
fun interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}
