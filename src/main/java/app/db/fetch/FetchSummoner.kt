package app.db.fetch

import app.state.Resource
import app.state.resourceFlow
import kotlinx.coroutines.flow.collect

/**
 * Fetches the summoner with this id (polled while the backend answers 202) and hands each summoner
 * it returns to [champion], which stores it; returns once the fetch is done.
 */
suspend fun <T> (suspend (String) -> Resource<T>).fetchSummoner(id: String, champion: suspend (T) -> Unit) {
    resourceFlow(this, id, saveResult = champion).collect()
}
