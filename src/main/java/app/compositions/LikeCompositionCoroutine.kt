/*
 * Likes one composition by id and returns true once the call returns; invoke is not an operator,
 * so callers must write invoke().
 */
package app.compositions

class LikeCompositionCoroutine(
    private val datasource: CompositionsNetworkDatasource,
    private val token: String,
    private val compositionId: String
) {

    suspend fun invoke(): Boolean {
        datasource.api.likeComposition(token, compositionId)
        return true
    }
}
