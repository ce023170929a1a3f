/*
 * Pairs a value with its selection flag; change selection through copy.
 */
package app.state

data class SelectableItem<T>(
    val item: T,
    val isSelected: Boolean,
)
