/*
 * Deletes one custom composition by id through the remote API, then returns true once that call
 * returns without throwing.
 */
package app.compositions

class DeleteCustomCompositionCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val compositionId: String
) {
    suspend operator fun invoke(): Boolean {
        datasource.api.deleteCustomComposition(token, compositionId)
        return true
    }
}
