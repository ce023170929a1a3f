/*
 * Routes a like toggle to the repository: liking calls syncCompositions for the id, and unliking
 * calls clearCompositionCache; list state is never checked.
 */
package compositionlist

class LikeClickedTask(
    private val viewModel: CompositionListViewModel,
    private val liked: Boolean,
    private val compositionId: String,
) : Task {
    override suspend fun execute() {
        if (liked) {
            viewModel.compositionsRepository.syncCompositions(compositionId)
        } else {
            viewModel.compositionsRepository.clearCompositionCache(compositionId)
        }
    }
}
