package app.transition

import coil.request.ImageResult as j_2
import coil.transition.TransitionTarget

/**
 * A transition that applies an image request result to a [TransitionTarget].
 */
interface Transition {

    /**
     * Suspending, so an implementation may delay or animate before applying the result.
     */
    suspend fun transition(target: TransitionTarget, result: j_2)

    companion object {
        const val INITIAL = 0
    }
}
