/*
 * Finds the favorite with the same summonerId and asks the repository to remove it; first throws
 * if none matches.
 */
package players

import com.solvirex.tacter.tft.sections.players.PlayersViewModel
import favorites.FavoriteSummoner

internal suspend fun PlayersViewModel.removeFavorite(summoner: FavoriteSummoner) {
  val favoriteSummoner = favorites.first { it.summoner.summonerId == summoner.summonerId }
  playersRepository.removeSummonerFromFavorites(favoriteSummoner)
}
