/*
 * Defines the contract for loading, searching, saving and changing compositions. Most methods
 * report failure as a Left value rather than by throwing. Read methods fail with
 * ConnectivityException, while save and delete use Throwable, so implementations may return other
 * error types. One method has a default body built on getCompositionsPage, so every implementer
 * gets it from its paging call.
 */
package app.compositions

import app.draft.SaveCompositionDraft
import app.tft.comp.CompositionDetailsScreen
import arrow.core.Either
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.networking.ConnectivityException
import compositionlist.SortingOption

interface CompositionsRepository {
    suspend fun getMyCompositionsV2(): Either<ConnectivityException, List<Composition>>

    suspend fun getCompositionsPage(page: Int, pageSize: Int): Either<ConnectivityException, List<Composition>>
    suspend fun getCompositionsForFilter(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption,
    ): Either<ConnectivityException, List<Composition>>

    suspend fun getCompositionsByFilter(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption,
    ): Either<ConnectivityException, List<Composition>>

    suspend fun getCompositionDetails(compositionId: CompositionId): Either<ConnectivityException, CompositionDetailsScreen>

    suspend fun getCompositionSummary(compositionId: CompositionId): Either<ConnectivityException, CompositionDetailsScreen>

    suspend fun findCompositionsByTraits(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int,
    ): Either<ConnectivityException, List<Composition>>

    /**
     * Keeps only compositions with at least one champion whose championPk equals championId, in
     * page order. A Left from the paging call is returned unchanged.
     */
    suspend fun findMetaCompositionsWhereChampionAppears(championId: ChampionPk): Either<ConnectivityException, List<Composition>> {
        // Only the first page of ten compositions is searched.
        return when (val result = getCompositionsPage(0, 10)) {
            is Either.Right -> {
                // If the page holds ten compositions and three include the champion, Right carries
                // those three. A page with no match gives Right of an empty list, not Left.
                val filtered = result.value.filter { composition ->
                    composition.champions.any { it.championPk == championId }
                }
                Either.Right(filtered)
            }

            is Either.Left -> result
        }
    }

    /**
     * The error side is Throwable, wider than on the read methods, so an implementation may return
     * a non-network cause such as a missing login.
     */
    suspend fun saveCustomComposition(draft: SaveCompositionDraft): Either<Throwable, String>
    suspend fun deleteMetaComposition(compositionId: CompositionId): Either<Throwable, Boolean>
    suspend fun deleteCustomComposition(compositionId: CompositionId): Either<Throwable, Boolean>

    /**
     * These two return Unit, so callers receive no success or failure signal from them.
     */
    suspend fun syncCompositions(compositionPk: CompositionId)

    suspend fun clearCompositionCache(compositionId: CompositionId)

    suspend fun searchMetaCompositions(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int,
    ): Either<ConnectivityException, List<Composition>>

    suspend fun searchCompositions(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int,
    ): Either<ConnectivityException, List<Composition>>
}
