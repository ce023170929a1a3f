/*
 * Lists one page of "4FUN" guides with false as the last flag. NewSorting picks the newest-guides
 * endpoint, and any other sorting option uses the regular listing.
 */
package app.compositions

import compositionlist.SortingOption

class GetFunCompositionsCoroutine(
    private val sorting: SortingOption,
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = if(sorting is SortingOption.NewSorting) {
        datasource.api.listNewGuides(token, page, pageSize, "4FUN", false)
    } else {
        datasource.api.listGuides(token, page, pageSize, "4FUN", false)
    }
}
