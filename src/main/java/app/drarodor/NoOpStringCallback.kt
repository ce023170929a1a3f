/*
 * Singleton (String) -> Unit that discards the value it receives.
 */
package app.drarodor

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
