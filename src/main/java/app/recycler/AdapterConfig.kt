package app.recycler

import android.view.View

class AdapterConfig<T>() {

  /**
   * The layout every view holder inflates; set together with viewType.
   */
  @JvmField var layoutId: Int? = null
  var viewType: (() -> Int)? = null
    @JvmName("assignViewType") set(value) {
      field = value
      layoutId = value?.invoke()
    }
  /**
   * Stays null until areItemsTheSame is called.
   */
  @JvmField var areItemsSame: ((T, T) -> Boolean)? = null
  @JvmField var areContentsSame: ((T, T) -> Boolean)? = null
  @JvmField var viewHolderFactory: ((View, Int) -> ItemViewHolder<T>)? = null
  /**
   * Reads viewType on each call, so a later viewType call still applies; unset gives 1.
   */
  var viewTypeResolver: (item: T, position: Int, itemCount: Int) -> Int = { _, _, _ ->
    layoutId ?: 1
  }
  var onListChanged: (oldList: List<T>, newList: List<T>) -> Unit = { _, _ -> }

  fun areContentsTheSame(f: (T, T) -> Boolean) {
    areContentsSame = f
  }

  fun areItemsTheSame(f: (T, T) -> Boolean) {
    areItemsSame = f
  }

  fun viewType(init: () -> Int) {
    // init runs once here; the resulting layout id is stored, not recomputed.
    viewType = init
  }

  fun viewHolder(f: (View, Int) -> ItemViewHolder<T>) {
    viewHolderFactory = f
  }

  // The same setters under the names the adapter configurations call.
  fun areContentsSame(f: (T, T) -> Boolean) = areContentsTheSame(f)
  fun areItemsSame(f: (T, T) -> Boolean) = areItemsTheSame(f)
  fun setAreContentsSame(areContentSame: (T, T) -> Boolean) = areContentsTheSame(areContentSame)
  fun setAreItemsSame(areItemSame: (T, T) -> Boolean) = areItemsTheSame(areItemSame)
  fun setViewType(viewType: () -> Int) = viewType(viewType)
  fun setViewHolderFactory(viewHolderFactory: (View, Int) -> ItemViewHolder<T>) = viewHolder(viewHolderFactory)

  constructor(init: AdapterConfig<T>.() -> Unit) : this() {
    init(this)
  }
}
