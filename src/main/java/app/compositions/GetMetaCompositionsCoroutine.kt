/*
 * Lists one page of "META" guides with false as the last flag. NewSorting selects the
 * newest-guides endpoint, and any other sorting option uses the regular listing.
 */
package app.compositions

import compositionlist.SortingOption

class GetMetaCompositionsCoroutine(
    private val sorting: SortingOption,
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val page: Int,
    private val pageSize: Int
) {

    suspend operator fun invoke() = if(sorting is SortingOption.NewSorting) {
        datasource.api.listNewGuides(token, page, pageSize, "META", false)
    } else {
        datasource.api.listGuides(token, page, pageSize, "META", false)
    }
}
