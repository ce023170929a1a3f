/*
 * Wraps a SummonerLocalDataSource so that its addSummoner can be passed as a suspend (Summoner) ->
 * Unit.
 */
package app.db.transaction

import app.lol.model.Summoner

/** SummonerLocalDataSource::addSummoner as a function object. */
class AddSummonerFunction(
    private val receiver: SummonerLocalDataSource,
) : suspend (Summoner) -> Unit {
    override suspend fun invoke(p1: Summoner) = receiver.addSummoner(p1)
}
