/*
 * Adapts a remote findSummonerById into a suspend (String) -> Resource<Summoner>, the receiver
 * type that fetchSummoner extends; each call passes the id through unchanged.
 */
package app.db.transaction

import app.lol.model.Summoner
import app.state.Resource

/** LOLSummonerRemoteDataSource::findSummonerById as a function object. */
class FindSummonerByIdFunction(
    private val receiver: LOLSummonerRemoteDataSource,
) : suspend (String) -> Resource<Summoner> {
    override suspend fun invoke(p1: String): Resource<Summoner> = receiver.findSummonerById(p1)
}
