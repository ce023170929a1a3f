package players

import app.state.fetchAndStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

// Refreshes every stored favorite from the remote source and stores the result locally.
suspend fun PlayersRepository.updateLocalData(): Flow<Unit> = flow {
  val favorites = favoritesLocal.getAllFavorites()
  // Each fetch is collected before the next starts, so favorites refresh one at a time; nothing is
  // emitted.
  favorites.forEach { favoriteSummoner ->
    fetchAndStore(
      summonerRemote::fetchSummoner,
      favoriteSummoner.summoner.summonerId,
      store = favoritesLocal::setFavorite
    ).collect()
  }
}
