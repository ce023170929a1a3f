package app.transition

import coil.request.ErrorResult as f_2
import coil.request.ImageResult as j_2
import coil.request.SuccessResult as m_2
import coil.transition.TransitionTarget

/** A [Transition] that applies the result to the target immediately, without animation. */
object NoneTransition : Transition {

    override suspend fun transition(target: TransitionTarget, result: j_2) {
        // Results that are neither m_2 nor f_2 are ignored and the target is left unchanged.
        if (result is m_2) {
            target.onSuccess(result.drawable)
        } else if (result is f_2) {
            target.onError(result.drawable)
        }
    }

    /**
     * Gives a fixed readable name instead of the default object identity.
     */
    override fun toString() = "coil.transition.NoneTransition"
}
