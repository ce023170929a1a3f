/*
 * Fetches a single custom composition by id with the given token and returns whatever the API call
 * yields.
 */
package app.compositions

class GetCustomCompositionScreenByIdCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val compositionId: String,
) {

    suspend operator fun invoke() = datasource.api.getCustomComposition(token, compositionId)
}
