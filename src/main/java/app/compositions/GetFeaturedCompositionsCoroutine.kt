/*
 * Requests one page of "META" guides with true as the last flag, unlike the non-featured listing
 * calls.
 */
package app.compositions

class GetFeaturedCompositionsCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = datasource.api.listGuides(token, page, pageSize, "META", true)
}
