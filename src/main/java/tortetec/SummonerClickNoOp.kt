/*
 * Provides a summoner callback that ignores its argument and does nothing.
 */
package tortetec

import com.solvirex.tacter.tft.lol.model.LOLSummoner

internal object SummonerClickNoOp : (LOLSummoner) -> Unit {
    override fun invoke(summoner: LOLSummoner) = Unit
}
