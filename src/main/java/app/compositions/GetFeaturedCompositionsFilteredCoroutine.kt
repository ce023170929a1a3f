/*
 * Runs a filtered search over featured "META" guides for one page and returns the matching
 * compositions. All inputs are fixed when the object is built.
 */
package app.compositions

import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.data.compositions.dtos.GetFilteredGuidesRequestBody

class GetFeaturedCompositionsFilteredCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val page: Int,
    private val pageSize: Int,
    private val champions: List<String>,
    private val items: List<String>,
    private val otherFilters: List<String>
) {

    suspend operator fun invoke(): List<Composition> {
        // otherFilters is sent as traits, while category "META" and onlyFeatured true are fixed
        // here rather than chosen by callers.
        val body = GetFilteredGuidesRequestBody(
            page = page,
            pageSize = pageSize,
            category = "META",
            onlyFeatured = true,
            champions = champions,
            items = items,
            traits = otherFilters
        )
        return datasource.api.searchGuides(token, body)
    }

}
