/*
 * Records an analytics event for a tapped match and then emits navigation to that match's detail
 * screen, in that order.
 */
package app.summoner.details

import analytics.TftMatchEvent
import app.state.Outcome
import app.summoner.details.SummonerDetailsViewModel.Navigation

internal suspend fun SummonerDetailsViewModel.`openMatchDetail`(matchId: String) {
        // The favorite flag is looked up on each tap, only for the event data.
        val isFavorite = repository.isSummonerFavorite(summonerId)
        
        // Get user profile to check whether it lists this summoner
        val userProfileResult = repository.getUserProfile()
        // Any result that is not a Success counts as having no profile.
        val userProfile = when (userProfileResult) {
            is Outcome.Success -> userProfileResult.data
            else -> null
        }
        // With no profile the list is empty, so isOwnSummoner is false and navigation still goes
        // ahead.
        val userProfileIds = userProfile?.summonerIds ?: emptyList()
        
        // Check if this summoner is in the user's profile using the summonerId
        val isCurrentSummonerInProfile = userProfileIds.contains(summonerId)
        
        analyticsTracker.track(
            TftMatchEvent.DidClickTFTMatch(
                matchId = matchId,
                fromSummonerName = summonerName,
                isOwnSummoner = isCurrentSummonerInProfile,
                isFavSummoner = isFavorite
            )
        )
        // Passes the same summonerId and summonerName on to the detail screen.
        navigationEvents.emit(Navigation.NavigateToMatchDetails(matchId = matchId, summonerId = summonerId, summonerName = summonerName))
    }
