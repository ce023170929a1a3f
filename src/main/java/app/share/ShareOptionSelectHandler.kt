/*
 * Handles a chosen share option. Link-based options share the view model's deep link, and the
 * others share the URL of the currently selected image. When the option's launch is done, it
 * records an analytics event according to the share type: composition shares are tracked directly,
 * and match shares are handed to a coroutine in the view model scope.
 */
package app.share

import analytics.CompositionEvent2
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.commons.share.ShareImageFragment
import com.solvirex.tacter.tft.commons.share.ShareType
import kotlinx.coroutines.launch

class ShareOptionSelectHandler(private val fragment: ShareImageFragment) : (ShareOption) -> Unit {
    override fun invoke(shareOption: ShareOption) {
        val vm = fragment.viewModel
        val urlString = when (shareOption) {
            is ShareOption.CopyLink,
            is ShareOption.Twitter,
            is ShareOption.Facebook,
            is ShareOption.WhatsApp,
            is ShareOption.Discord,
            is ShareOption.More -> {
                vm.deepLink
            }
            else -> vm.imageUrls.getOrNull(vm.selectedImageIndex)
        }
        shareOption.launch(fragment, link = urlString.orEmpty(), onDone = {
            val action = shareOption.key
            when (val shareType = vm.type) {
                is ShareType.Composition -> {
                    val authorId = shareType.authorId.orEmpty()
                    val compPk = shareType.compPk
                    val shareCompType = shareType.shareCompType
                    vm.analyticsTracker.track(
                        CompositionEvent2.DidShareComposition(
                            action, vm.requestId, authorId, compPk, shareCompType
                        )
                    )
                }
                is ShareType.Match -> vm.viewModelScope.launch {
                    with(HandleMatchSharedEventAction(vm, shareType, action)) { invoke() }
                }
                is ShareType.Empty -> {}
            }
        })
    }
}
