/*
 * Wraps a click handler in a function object that delegates each call.
 */
package app.drawer

class ItemClickAdapter(val onClick: (GameMenuEntry) -> Unit) : (GameMenuEntry) -> Unit {
    override fun invoke(item: GameMenuEntry) {
        onClick.invoke(item)
    }
}
