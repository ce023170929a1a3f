/*
 * Unlikes one composition by id and returns true once the call returns; invoke is not an operator,
 * so callers must write invoke().
 */
package app.compositions

class UnlikeCompositionCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val compositionId: String
) {

    suspend fun invoke(): Boolean {
        datasource.api.unlikeComposition(token, compositionId)
        return true
    }

}
