/*
 * Shared zero-argument callback that does nothing, for wherever a () -> Unit is required.
 */
package app.drarodor

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
