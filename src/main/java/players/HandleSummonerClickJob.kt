/*
 * Handles a tap on a favorite by first tracking an analytics event, then emitting navigation to
 * that summoner's details.
 */
package players

import analytics.AnalyticsEvent
import app.hilt.profile.ProfileRepository
import com.solvirex.tacter.tft.sections.players.PlayersViewModel
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.Event
import favorites.FavoriteSummoner

suspend fun PlayersViewModel.handleSummonerClick(summoner: FavoriteSummoner) {
  // The event's favorited flag is true only when the profile loads and its summonerIds holds this
  // summoner; any other result gives false.
  val favoritedState = when (val profileResult = profileRepository.getUserProfile()) {
    is ProfileRepository.Result.Success.Profile -> profileResult.profile.summonerIds.contains(summoner.summonerId)
    else -> false
  }
  analyticsTracker.track(
    AnalyticsEvent.SummonerClicked(
      region = summoner.region,
      summonerName = summoner.summonerName,
      favorited = favoritedState
    )
  )

  // first throws if favorites has no entry with this summonerId, and then no event is emitted.
  val favoriteSummoner = favorites.first { it.summoner.summonerId == summoner.summonerId }
  events.emit(
    Event.NavigateToSummonerDetails(
      favoriteSummoner.summoner.summonerId,
      favoriteSummoner.summoner.puuid,
      favoriteSummoner.summoner.summonerName
    )
  )
}
