/*
 * Implements the repository by forwarding each call to one CompositionsNetworkDatasource method,
 * with no caching or mapping of its own. Repository names do not match datasource names one to
 * one, so check the target in each body. For example, clearCompositionCache sends a like request,
 * syncCompositions an unlike request, and deleteMetaComposition a duplicate request. Only
 * getMyCompositionsV2 and deleteCustomComposition read the current auth state first, and they
 * reach the network only when it is Logged.
 */
package app.compositions

import app.auth2.AuthManager
import app.auth2.AuthState
import app.auth2.FirebaseAuthManager
import app.draft.SaveCompositionDraft
import app.settings.ContextHolder
import app.tft.comp.CompositionDetailsScreen
import arrow.core.Either
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.networking.ConnectivityException
import compositionlist.SortingOption
import kotlinx.coroutines.flow.first

/**
 * authStore must be a FirebaseAuthManager at run time, because both auth checks cast it before
 * observing state.
 */
class DefaultCompositionsRepository(
    private val networkDatasource: CompositionsNetworkDatasource,
    contextHolder: ContextHolder,
    private val authStore: AuthManager
) : CompositionsRepository {

    override suspend fun getCompositionDetails(compositionId: CompositionId): Either<ConnectivityException, CompositionDetailsScreen> {
        return networkDatasource.getCompositionScreenById(compositionId)
    }

    override suspend fun getCompositionSummary(compositionId: CompositionId): Either<ConnectivityException, CompositionDetailsScreen> {
        return networkDatasource.getCustomCompositionScreenById(compositionId)
    }

    override suspend fun saveCustomComposition(draft: SaveCompositionDraft): Either<Throwable, String> {
        return networkDatasource.saveCustomComposition(draft)
    }

    override suspend fun clearCompositionCache(compositionId: CompositionId) {
        // The like result is discarded, so a failed request is not visible to the caller.
        networkDatasource.likeComposition(compositionId)
    }

    override suspend fun syncCompositions(compositionPk: CompositionId) {
        // The unlike result is discarded as well, so this returns normally whether or not the
        // request succeeded.
        networkDatasource.unlikeComposition(compositionPk)
    }


    override suspend fun deleteMetaComposition(compositionId: CompositionId): Either<Throwable, Boolean> {
        // Returns the Boolean or Left from duplicateComposition unchanged.
        return networkDatasource.duplicateComposition(compositionId)
    }

    override suspend fun deleteCustomComposition(compositionId: CompositionId): Either<Throwable, Boolean> {
        // first() suspends until the auth flow emits once and uses only that value. Any state
        // other than Logged returns Left IllegalStateException without a network call.
        return when ((authStore as FirebaseAuthManager).observeAuthState().first()) {
            is AuthState.Logged -> {
                networkDatasource.deleteCustomComposition(compositionId)
            }
            else -> {
                Either.Left(IllegalStateException("User not logged"))
            }
        }
    }

    override suspend fun getCompositionsForFilter(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption
    ): Either<ConnectivityException, List<Composition>> {
        // Named arguments keep page and pageSize in place, since the datasource declares pageSize
        // first.
        return networkDatasource.getFunCompositions(page = page, pageSize = pageSize, sortingOption = sortingOption)
    }

    override suspend fun getCompositionsByFilter(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption
    ): Either<ConnectivityException, List<Composition>> {
        return networkDatasource.getMetaCompositions(page = page, pageSize = pageSize, sortingOption = sortingOption)
    }

    override suspend fun searchCompositions(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        // Passed positionally: championPks goes into traits, traitPks into champions and itemPks
        // into sets of the featured filtered call.
        return networkDatasource.getFeaturedCompositionsFiltered(
            championPks,
            traitPks,
            itemPks,
            page,
            pageSize
        )
    }

    override suspend fun findCompositionsByTraits(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        // Same positional mapping into the meta filtered call.
        return networkDatasource.getMetaCompositionsFiltered(
            championPks,
            traitPks,
            itemPks,
            page,
            pageSize
        )
    }

    override suspend fun searchMetaCompositions(
        championPks: List<ChampionPk>,
        traitPks: List<TraitPk>,
        itemPks: List<ItemPk>,
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        // Same positional mapping into the fun filtered call.
        return networkDatasource.getFunCompositionsFiltered(
            championPks,
            traitPks,
            itemPks,
            page,
            pageSize
        )
    }

    override suspend fun getMyCompositionsV2(): Either<ConnectivityException, List<Composition>> {
        return when ((authStore as FirebaseAuthManager).observeAuthState().first()) {
            is AuthState.Logged -> {
                networkDatasource.getUserCompositions()
            }

            else -> {
                // Not being logged in yields the same ConnectivityException as a network failure,
                // so callers cannot tell the two apart.
                Either.Left(ConnectivityException())
            }
        }
    }

    override suspend fun getCompositionsPage(
        page: Int,
        pageSize: Int
    ): Either<ConnectivityException, List<Composition>> {
        // Unsorted featured list; this also feeds the interface's default
        // findMetaCompositionsWhereChampionAppears.
        return networkDatasource.getFeaturedCompositions(page = page, pageSize = pageSize)
    }
}
