/*
 * Fetches the custom compositions for the given token in a single call with no paging.
 */
package app.compositions

class GetUserCompositionsCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String
) {

    suspend operator fun invoke() = datasource.api.getCustomCompositions(token)

}
