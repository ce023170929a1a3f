package app.recycler

import android.view.View

class AdapterConfig<T, VH : ItemViewHolder<T>>() {

  var viewType: Int? = null
  /**
   * Stays null until areItemsTheSame is called.
   */
  var areItemsSame: ((T, T) -> Boolean)? = null
  var areContentsSame: ((T, T) -> Boolean)? = null
  var viewHolderFactory: ((View, Int) -> VH)? = null
  /**
   * Reads viewType on each call, so a later viewType call still applies; unset gives 1.
   */
  var viewTypeResolver: (item: T, position: Int, itemCount: Int) -> Int = { _, _, _ ->
    viewType ?: 1
  }
  var onListChanged: (oldList: List<T>, newList: List<T>) -> Unit = { _, _ -> }

  fun areContentsTheSame(f: (T, T) -> Boolean) {
    areContentsSame = f
  }

  fun areItemsTheSame(f: (T, T) -> Boolean) {
    areItemsSame = f
  }

  fun viewType(init: () -> Int) {
    // init runs once here; the resulting value is stored, not recomputed.
    viewType = init()
  }

  fun viewHolder(f: (View, Int) -> VH) {
    viewHolderFactory = f
  }

  constructor(init: AdapterConfig<T, VH>.() -> Unit) : this() {
    init(this)
  }
}
