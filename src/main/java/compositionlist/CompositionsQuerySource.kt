/*
 * Contract for loading one page of compositions, either narrowed by trait, champion and item
 * filters or in a given sort order. Both calls suspend and return either a ConnectivityException
 * or that page's list.
 */
package compositionlist

import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.networking.ConnectivityException
import app.result.Result

interface CompositionsQuerySource {
    suspend fun queryCompositions(
        traits: List<CompositionFilter>,
        champions: List<CompositionFilter>,
        items: List<CompositionFilter>,
        page: Int,
        pageSize: Int
    ): Result<ConnectivityException, List<Composition>>

    suspend fun fetchCompositions(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption
    ): Result<ConnectivityException, List<Composition>>
}
