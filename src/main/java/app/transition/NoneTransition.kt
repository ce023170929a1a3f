package app.transition

import l5.f_2
import l5.j_2
import l5.m_2

/** A [Transition] that applies the result to the target immediately, without animation. */
object NoneTransition : Transition {

    override suspend fun transition(target: TransitionTarget, result: j_2) {
        // Results that are neither m_2 nor f_2 are ignored and the target is left unchanged.
        if (result is m_2) {
            target.c(result.a)
        } else if (result is f_2) {
            target.d(result.a())
        }
    }

    /**
     * Gives a fixed readable name instead of the default object identity.
     */
    override fun toString() = "coil.transition.NoneTransition"
}
