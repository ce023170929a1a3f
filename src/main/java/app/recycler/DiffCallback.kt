/*
 * Wraps two comparison lambdas in DiffUtil's ItemCallback over untyped items, so ListAdapter can
 * match items and then compare their contents.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
  private val itemsSame: (Any, Any) -> Boolean,
  private val contentsSame: (Any, Any) -> Boolean
) : DiffUtil.ItemCallback<Any>() {

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = itemsSame(oldItem, newItem)

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = contentsSame(oldItem, newItem)
}
