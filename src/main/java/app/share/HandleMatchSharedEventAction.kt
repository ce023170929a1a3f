/*
 * Logs one match-share analytics event built from the share view model's state and the match share
 * type. Invoking it sends a DidShareTFTMatch event with the match and summoner fields, the view
 * model's request id, the given key, and an image slot derived from the selected image index.
 */
package app.share

import analytics.TftMatchEvent
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.platform.analytics.events.ImageSlot
import kotlinx.coroutines.CoroutineScope

class HandleMatchSharedEventAction(
    private val viewModel: ShareImageViewModel,
    private val shareType: ShareType.Match,
    private val matchKey: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.apply {
            analyticsTracker.log(
                TftMatchEvent.DidShareTFTMatch(
                    shareType.matchId,
                    requestId,
                    matchKey,
                    when (selectedImageIndex) {
                        // Only indices 1 to 3 map to a slot, so the view model's starting value of
                        // -1, or 0, or anything above 3, is logged as UNKNOWN.
                        1 -> ImageSlot.IMG_1
                        2 -> ImageSlot.IMG_2
                        3 -> ImageSlot.IMG_3
                        else -> ImageSlot.UNKNOWN
                    },
                    shareType.summonerName,
                    shareType.isOwnSummoner,
                    shareType.playedByUser,
                    shareType.userPlacement,
                    shareType.isFavSummoner,
                )
            )
        }
    }
}
