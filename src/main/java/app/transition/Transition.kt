package app.transition

import l5.j_2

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
