/*
 * Links a summoner through the repository and reports the outcome on addResults: success emits the
 * summoner's name, id and region, while an error emits only the name. The repository result itself
 * is returned unchanged, because also passes it through.
 */
package app.hilt.profile

import app.profile.model.SummonerEntry
import app.summoner.Result
import com.solvirex.tacter.tft.sections.profile.TorteTecViewModel

suspend fun TorteTecViewModel.addSummoner(
    summoner: SummonerEntry.TorteTec
) = summonerRepository
    .addSummonerProfile(summoner.id)
    .also { result ->
        when(result) {
            is Result.Success -> {
                addResults.emit(
                    TorteTecViewModel.AddSummonerResult.SummonerAdded
                    (
                        summonerName = summoner.name,
                        summonerId = summoner.id,
                        region = summoner.region
                    )
                )
            }
            is Result.Error -> addResults.emit(
                TorteTecViewModel.AddSummonerResult.SummonerAddError(summoner.name)
            )
        }
    }
