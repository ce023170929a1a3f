/*
 * Builds a RecyclerView adapter with a single view type over a fixed list. The secondary
 * constructor runs a configuration block, and viewHolder stores the holder factory. createAdapter
 * then captures that factory and binds each position's item.
 */
package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AdapterBuilder<T, VH : ItemViewHolder<T>>() {

  var factory: ((ViewGroup, Int) -> VH)? = null

  fun createAdapter(items: List<T>): RecyclerView.Adapter<VH> {
    // Throws IllegalArgumentException if viewHolder was never called, so configure the builder
    // before creating an adapter.
    val factoryLambda = requireNotNull(factory)
    return object : RecyclerView.Adapter<VH>() {
      override fun getItemCount(): Int = items.size
      override fun getItemViewType(i: Int): Int = 0
      override fun onBindViewHolder(holder: VH, i: Int) {
        holder.bind(items[i])
      }

      override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH = factoryLambda(parent, i)
    }
  }

  fun viewHolder(f: (ViewGroup, Int) -> VH) {
    factory = f
  }

  constructor(init: AdapterBuilder<T, VH>.() -> Unit) : this() {
    init(this)
  }
}
