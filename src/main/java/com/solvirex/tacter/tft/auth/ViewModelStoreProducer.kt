/*
 * Resolves the owner through the given producer on each call and returns that owner's
 * ViewModelStore.
 */
package com.solvirex.tacter.tft.auth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer
internal constructor(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
