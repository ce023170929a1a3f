/*
 * Asks the remote API to duplicate one composition by id, then returns true once that request
 * returns without throwing.
 */
package app.compositions

class DuplicateCompositionCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val compositionId: String
) {

    suspend operator fun invoke(): Boolean {
        datasource.api.duplicateCustomComposition(token, compositionId)
        return true
    }

}
