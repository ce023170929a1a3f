/*
 * Gathers the context for sharing a match and reports it twice: once as an analytics event and
 * once as a share effect emitted to the view model's event stream. It does nothing unless the UI
 * state holds loaded content. The favourite flag comes from the locally stored summoner, and the
 * user's profile is fetched twice: first for the linked summoner IDs, then for the user key placed
 * in the effect.
 */
package app.matchdetails

import analytics.TftMatchEvent
import app.hilt.profile.ProfileRepository
import com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag
import kotlinx.coroutines.flow.first

internal suspend fun MatchDetailsViewModel.shareMatchDetailsCoroutine() {
    val currentState = uiState.value
    // Sharing needs the participant list and owner from loaded content, so loading or error states
    // end the call silently.
    if (currentState !is MatchDetailsViewModel.UiState.Content) return

    // first() takes only the current stored row; a missing row or a null favourite flag both yield
    // false.
    val saved = repository.localDataSource.dao.observeSummoner(summonerId).first()?.isFavorite == true
    val myPuuids = (dataSource.getUserProfile() as? ProfileRepository.Result.Success.Profile)?.profile?.summonerIds ?: emptyList()

    val items = currentState.content.participants
    val player = items.firstOrNull { it.summoner?.summoner?.summonerId == summonerId }
    val found = player != null
    val placement = player?.participant?.placement
    // Membership is checked against the user's linked summoners, so "isMe" is false when the
    // profile lookup fails and the list falls back to empty.
    val isMe = myPuuids.contains(summonerId)
    // NONE rather than a "no" value marks a summoner who is absent from the participant list.
    val played = if (found) OptionalFlag.YES else OptionalFlag.NONE
    // Builds an English ordinal, with 11 to 13 checked first: 1 gives "1st", 12 gives "12th"
    // because 12 % 100 is 12, 22 gives "22nd", and a missing placement gives "None".
    val placementText = placement?.let {
        val suffix = when {
            it % 100 in 11..13 -> "th"
            it % 10 == 1 -> "st"
            it % 10 == 2 -> "nd"
            it % 10 == 3 -> "rd"
            else -> "th"
        }
        "$it$suffix"
    } ?: "None"

    // The analytics event is logged before the effect is emitted, so it is recorded even if
    // collection of the effect is delayed.
    analyticsTracker.logIfEnabled(
        TftMatchEvent.WillShareTFTMatch(
            matchId,
            sessionId,
            summonerName,
            isMe,
            played,
            placementText,
            saved
        )
    )

    val profileResult = dataSource.getUserProfile()
    val profile = (profileResult as? ProfileRepository.Result.Success.Profile)?.profile
    // The match ID here comes from the owner participant in the content, whereas the analytics
    // event uses the view model's matchId.
    events.emit(
        MatchDetailsViewModel.Effect.WillShareMatchDetails(
            matchId = currentState.content.owner.participant.matchId,
            summonerId = summonerId,
            summonerName = summonerName,
            userPk = profile?.id,
            isOwnSummoner = isMe,
            playedByUser = played,
            userPlacement = placementText,
            isFavSummoner = saved
        )
    )
}
