package adapters

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterConfig
import app.recycler.DiffCallback
import app.recycler.DiffListAdapter
import app.recycler.ItemViewHolder

/**
 * Builds a ListAdapter from an AdapterConfig filled by [init]: the layout (viewType), both diff
 * checks and the view holder factory are required, as in AdsUtils.createRecyclerAdapter.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createListAdapter(init: AdapterConfig<T>.() -> Unit): ListAdapter<T, RecyclerView.ViewHolder> {
    val config = AdapterConfig<T>(init)
    val layoutId = requireNotNull(config.layoutId)
    val itemsSame = requireNotNull(config.areItemsSame)
    val contentsSame = requireNotNull(config.areContentsSame)
    val viewHolderFactory = requireNotNull(config.viewHolderFactory)
    val callback = DiffCallback(
        itemsSame = itemsSame as (Any, Any) -> Boolean,
        contentsSame = contentsSame as (Any, Any) -> Boolean,
    )
    return DiffListAdapter(
        layoutId,
        viewHolderFactory as (android.view.View, Int) -> ItemViewHolder<Any>,
        config as AdapterConfig<Any>,
        callback,
    ) as ListAdapter<T, RecyclerView.ViewHolder>
}

fun <T> createRecyclerAdapter(init: AdapterConfig<T>.() -> Unit): ListAdapter<T, RecyclerView.ViewHolder> =
    createListAdapter(init)
