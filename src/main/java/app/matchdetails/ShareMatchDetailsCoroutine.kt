package app.matchdetails

import analytics.TftMatchEvent
import app.hilt.profile.ProfileRepository
import app.profile.IsSavedFlow
import app.profile.ProfileServiceImpl
import app.state.Outcome
import com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag
import cm.v_2

/**
 * Sharing only proceeds from the Content state. In any other state the call returns before logging
 * or emitting anything.
 */
internal suspend fun MatchDetailsViewModel.shareMatchDetailsCoroutine() {
    val currentState = uiState.value
    if (currentState !is MatchDetailsViewModel.UiState.Content) return

    val saved = v_2.j(IsSavedFlow((repository.profileService as ProfileServiceImpl).dao.observeSavedProfile(summonerId)))
    val myPuuids = (repository.getUserProfile() as? Outcome.Success)?.data?.favorites ?: emptyList()

    val items = currentState.content.items
    val player = items.firstOrNull { it.summoner?.info?.summonerId == summonerId }
    val found = player != null
    val placement = player?.participant?.placement
    // Membership is checked against the user's favorites list, so "isMe" is false when the profile
    // lookup fails and the list falls back to empty.
    val isMe = myPuuids.contains(summonerId)
    // A player missing from the match items gives NONE rather than NO.
    val played = if (found) OptionalFlag.YES else OptionalFlag.NONE
    val placementText = placement?.let {
        // The 11..13 check must come before the last-digit checks. 11 gives "11th" and 112 gives
        // "112th", while 21 gives "21st". A null placement becomes "None".
        val suffix = when {
            it % 100 in 11..13 -> "th"
            it % 10 == 1 -> "st"
            it % 10 == 2 -> "nd"
            it % 10 == 3 -> "rd"
            else -> "th"
        }
        "$it$suffix"
    } ?: "None"

    logger.logIfEnabled(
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
    val profile = (profileResult as? ProfileRepository.Result.Success.ProfileResult)?.profile
    events.emit(
        MatchDetailsViewModel.Effect.ShareMatchDetails(
            matchId = currentState.content.header.summary.matchId,
            summonerId = summonerId,
            summonerName = summonerName,
            userProfileId = profile?.userPk,
            isMe = isMe,
            played = played,
            placementText = placementText,
            saved = saved
        )
    )
}
