/*
 * Fetches a summoner's match ids and then loads those matches through the repository. invoke first
 * sends true on the parent producer channel. It then builds a resource flow around the remote
 * match-list call and collects the states that flow emits. Only a Success state makes
 * MatchListCollector call repository.getSummonerMatches with the ids and the same channel; other
 * states are ignored here.
 */
package app.matchlist

import app.state.Resource
import app.state.ResourceState
import app.state.resourceFlow
import kotlinx.coroutines.flow.FlowCollector
import com.solvirex.tacter.tft.lol.data.matchlist.LOLMatchRepository
import kotlinx.coroutines.channels.ProducerScope

class NewSummonerMatchesFetcher(
    private val repository: LOLMatchRepository,
    private val summonerName: String
) {
    suspend operator fun invoke(parentScope: ProducerScope<Boolean>) {
        // The true value is sent before the fetch starts, so the channel's consumer receives it
        // ahead of any match results.
        parentScope.send(true)
        resourceFlow(
            SummonerMatchListFunction(repository.remoteSource),
            summonerName,
            onSuccess = MatchListNoOpCollector()
        ).collect(MatchListCollector(repository, summonerName, parentScope))
    }

    class SummonerMatchListFunction(
        private val receiver: MatchRemoteDataSource
    ) : suspend (String) -> Resource<List<String>> {
        override suspend fun invoke(summonerName: String): Resource<List<String>> {
            return receiver.getSummonerMatchList(summonerName, null, null)
        }
    }

    /**
     * The success callback does nothing; the ids are handled by MatchListCollector when the
     * Success state is collected.
     */
    class MatchListNoOpCollector : suspend (List<String>) -> Unit {
        override suspend fun invoke(matchIds: List<String>) {}
    }

    class MatchListCollector(
        private val repository: LOLMatchRepository,
        private val summonerName: String,
        private val scope: ProducerScope<Boolean>
    ) : FlowCollector<ResourceState<List<String>>> {
        override suspend fun emit(value: ResourceState<List<String>>) {
            if (value is ResourceState.Success) {
                repository.getSummonerMatches(value.data, summonerName, scope)
            }
        }
    }

}
