/*
 * Runs a filtered search over "4FUN" guides for one page, with onlyFeatured false, and returns the
 * matching compositions.
 */
package app.compositions

import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.data.compositions.dtos.GetFilteredGuidesRequestBody

class GetFunCompositionsFilteredCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val page: Int,
    private val pageSize: Int,
    private val champions: List<String>,
    private val items: List<String>,
    private val otherFilters: List<String>
) {

    suspend operator fun invoke(): List<Composition> {
        // otherFilters is sent as traits, and only category and onlyFeatured differ from the other
        // filtered searches.
        val body = GetFilteredGuidesRequestBody(
            page = page,
            pageSize = pageSize,
            category = "4FUN",
            onlyFeatured = false,
            champions = champions,
            items = items,
            traits = otherFilters
        )
        return datasource.api.searchGuides(token, body)
    }

}
