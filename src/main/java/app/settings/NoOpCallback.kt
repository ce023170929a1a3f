/*
 * Shared callback that does nothing, usable wherever a () -> Unit is required.
 */
package app.settings

object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
