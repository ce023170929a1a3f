/*
 * Holds the paywall screen's state and one-off events. On creation it logs a screen-view event,
 * sets Loading and starts the product-loading continuation in viewModelScope.
 * handleSubscriptionStatus turns a purchase status into an error event, and handlePurchaseSuccess
 * logs the committed purchase for the selected product, then closes the screen.
 */
package com.solvirex.tacter.tft.sections.paywall

import logging.Logger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import purchase.PurchaseStatus
import purchase.PurchaseSubscriptionSuccessInfo
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.AppPreferences
import app.settings.SubscriptionProduct
import app.paywall.events.AnalyticsEvent
import app.paywall.events.LoadSubscriptionProductsContinuation
import app.paywall.events.PurchaseTrigger
import app.hilt.profile.ProfileRepository
import app.state.SelectableItem
import app.viewmodel.StateViewModel

class PayWallViewModel @Inject constructor(
        @JvmField val analyticsTracker: Logger,
        private val savedStateHandle: SavedStateHandle,
        private val profileRepository: ProfileRepository,
        private val sharedPreferencesManager: AppPreferences
) : StateViewModel<PayWallViewModel.ViewState, PayWallViewModel.ViewEvent>() {

    /**
     * A new random id per view model instance, sent with both analytics events logged here.
     */
    @JvmField val sessionId = UUID.randomUUID().toString()

    /**
     * Read on every access from the PAYWALL_ORIGIN entry that PayWallActivity.launch stores; falls
     * back to PaywallTrigger when the entry is absent.
     */
    val origin: PurchaseTrigger
        get() = savedStateHandle.get<PurchaseTrigger>(PayWallActivity.PAYWALL_ORIGIN) ?: PurchaseTrigger.PaywallTrigger

    override fun createInitialState(): ViewState {
        return ViewState.Loading
    }

    init {
        analyticsTracker.logIfEnabled(AnalyticsEvent.PurchaseScreenEvent(sessionId, origin))
        mutableState.value = ViewState.Loading
        viewModelScope.launch(block = LoadSubscriptionProductsContinuation(this@PayWallViewModel, null))
    }

    suspend fun handleSubscriptionStatus(it: PurchaseStatus) {
        when (it) {
            PurchaseStatus.Pending -> sendEvent(ViewEvent.SubscriptionError)
            PurchaseStatus.Success -> sendEvent(ViewEvent.AlreadyPurchasedError)
            PurchaseStatus.Failure -> Unit
            PurchaseStatus.Cancelled -> sendEvent(ViewEvent.NoProductFoundError)
        }
    }

    suspend fun handlePurchaseSuccess(it: PurchaseSubscriptionSuccessInfo) {
        // Only acts from Content state; otherwise it returns without logging or closing.
        val oldState = this@PayWallViewModel.requireState() as? ViewState.Content ?: return
        val profileResult = profileRepository.getUserProfile()
        // Prefers the loaded profile's id; if the profile call did not succeed or gives no id, the
        // stored user id is used, and null if that is absent too.
        val userId = (profileResult as? ProfileRepository.Result.Success.Profile)?.profile?.id
                ?: sharedPreferencesManager.getUserId().getOrNull()
        // The guide fields are only filled when the paywall was opened from a comp details pro
        // section.
        val compDetailOrigin = (origin as? PurchaseTrigger.CompDetailsProSection)
        // defaultProduct must be set here, since the non-null assertion throws when no product is
        // selected.
        analyticsTracker.logIfEnabled(
                AnalyticsEvent.DidCommitPurchaseEvent(
                        sessionId,
                        origin,
                        oldState.defaultProduct!!.identifier,
                        it.transactionId,
                        it.transactionDate,
                        userId,
                        it.originalUserId,
                        compDetailOrigin?.guideId,
                        compDetailOrigin?.guideAuthorId
                )
        )
        sendEvent(ViewEvent.Close)
    }

    sealed class ViewEvent {
        object Close : ViewEvent()
        object RestoreSuccess : ViewEvent()
        object PurchaseSuccess : ViewEvent()
        data class PurchaseSubscription(val identifier: String) : ViewEvent()
        object SubscriptionError : ViewEvent()
        object NoProductFoundError : ViewEvent()
        object AlreadyPurchasedError : ViewEvent()
    }

    sealed class ViewState {
        object Loading : ViewState()
        internal data class Content(
            val products: List<SelectableItem<SubscriptionProduct>>,
        ) : ViewState() {
            /**
             * The first selected product, e.g. [A unselected, B selected] gives B; null when none
             * is selected.
             */
            val defaultProduct: SubscriptionProduct?
                get() = products.find { it.isSelected }?.item
        }
    }
}
