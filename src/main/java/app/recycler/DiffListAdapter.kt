/*
 * Shows a list that ListAdapter diffs through the given DiffCallback. Every view type inflates the
 * same layout. Choosing the type, creating holders and reacting to list changes are passed on to
 * the config and the holder factory.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class DiffListAdapter(
  private val layoutRes: Int,
  private val viewHolderFactory: (View, Int) -> ItemViewHolder<Any>,
  private val config: AdapterConfig<Any>,
  diffCallback: DiffCallback
) :
  ListAdapter<Any, RecyclerView.ViewHolder>(
    diffCallback
  ) {
  override fun getItemViewType(i: Int): Int {
    // The type returned here reaches onCreateViewHolder as i. The default resolver returns
    // layoutId, or 1 when layoutId is null.
    return config.viewTypeResolver(getItem(i), i, getItemCount())
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    // This unchecked cast holds because every holder comes from viewHolderFactory, which returns
    // ItemViewHolder<Any>.
    val itemViewHolder: ItemViewHolder<Any> = holder as ItemViewHolder<Any>
    val item: Any = getItem(i)
    itemViewHolder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val inflater: LayoutInflater = LayoutInflater.from(parent.context)
    val view: View = inflater.inflate(layoutRes, parent, false)
    return viewHolderFactory(view, i)
  }

  override fun onCurrentListChanged(previousList: MutableList<Any>, currentList: MutableList<Any>) {
    config.onListChanged(previousList, currentList)
  }
}
