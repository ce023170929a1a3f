/*
 * Fetches traits from the API and turns any failure into a ConnectivityException result.
 * getAllTraits loads the default set's traits and the full champion list, then builds each Trait
 * with thumbnails of the champions that carry it. getTraitsForComposition sends a composition's
 * champions as slots and returns the server-computed trait counts, passing setId through even when
 * it is null.
 */
package app.traits

import app.tft.comp.Champion
import app.tft.comp.Trait
import com.solvirex.tacter.tft.data.traits.dtos.CompositionTraitsRequestBody
import com.solvirex.tacter.tft.model.TraitCount
import com.solvirex.tacter.tft.networking.ConnectivityException
import kotlinx.coroutines.withContext
import network.TftApiService
import kotlinx.coroutines.Dispatchers
import mapping.toApiCompositionSlot
import ads.SetChoice
import app.result.Result

class TraitsNetworkDatasource(private val api: TftApiService) {

    suspend fun getAllTraits(): Result<ConnectivityException, List<Trait>> {
        return try {
            val setId = SetChoice.default.id
            val traitsResponse = api.getTraits(setId)
            val champions = api.getChampions()

            // Each trait is built on the Default dispatcher one at a time, because map runs each
            // suspending withContext in turn; the champion filter scans every champion, so the
            // work grows with traits times champions.
            val traits = traitsResponse.map { traitDto ->
                withContext(Dispatchers.Default) {
                    Trait(
                        id = traitDto.traitId,
                        pk = traitDto.traitPk,
                        name = traitDto.name,
                        description = traitDto.desc,
                        type = traitDto.type.capitalize(),
                        imageURL = traitDto.iconURL,
                        effects = traitDto.effects,
                        champions = champions.filter {champ -> champ.traits.any { it.traitId == traitDto.traitId }  }.map {
                            Trait.ChampionThumbnail(it.championId, it.iconURL, it.costColor)
                        }
                    )
                }
            }

            Result.Success(traits)
        } catch (e: Exception) {
            Result.Failure(ConnectivityException())
        }
    }

    suspend fun getTraitsForComposition(
        champions: List<Champion>,
        setId: Long?
    ): Result<ConnectivityException, List<TraitCount>> {
        return try {
            val championIds = champions.map { it.toApiCompositionSlot() }
            val body = CompositionTraitsRequestBody(championIds)
            val response = api.calculateTraits(setId, body)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(ConnectivityException())
        }
    }
}
