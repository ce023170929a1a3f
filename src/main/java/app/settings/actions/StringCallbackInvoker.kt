/*
 * Binds a text to a string callback so it runs with no arguments, passing an empty string when the
 * text is null.
 */
package app.settings.actions

internal class StringCallbackInvoker(
    val callback: (String) -> Unit,
    val text: String?,
) : () -> Unit {
    override fun invoke() = callback(text ?: "")
}
