/*
 * Repository-backed source whose filtered queries go to searchCompositions and whose plain pages
 * come from getCompositionsPage. Each response is converted with toResult into a
 * ConnectivityException or the list.
 */
package compositionlist

import app.compositions.CompositionsRepository
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.networking.ConnectivityException
import app.result.Result

class SearchCompositionsSource(private val compositionsRepository: CompositionsRepository) :
    CompositionsQuerySource {

    override suspend fun queryCompositions(
        traits: List<CompositionFilter>,
        champions: List<CompositionFilter>,
        items: List<CompositionFilter>,
        page: Int,
        pageSize: Int
    ): Result<ConnectivityException, List<Composition>> {
        // Filters are reduced to their ids before the repository call; an empty list stays empty.
        val traitSlugs = traits.map { it.id }
        val championSlugs = champions.map { it.id }
        val itemSlugs = items.map { it.id }
        return compositionsRepository.searchCompositions(
            traitSlugs, championSlugs, itemSlugs, page, pageSize
        ).toResult()
    }

    override suspend fun fetchCompositions(
        page: Int,
        pageSize: Int,
        sortingOption: SortingOption
    ): Result<ConnectivityException, List<Composition>> {
        // sortingOption is not passed on, so every sort choice asks the repository for the same
        // page and size.
        return compositionsRepository.getCompositionsPage(page, pageSize).toResult()
    }
}
