/*
 * Shared single-String callback that ignores its argument and returns Unit.
 */
package app.drarodor

object NoOpNamedStringCallback : (String) -> Unit {
    override fun invoke(str: String) = Unit
}
