/*
 * Lists share options in a RecyclerView, with each row showing the icon and title resources of its
 * option, and passes the tapped option to onItemClick. Rows are inflated by hand into a
 * SortOptionBinding, and each view holder keeps a position-based click callback that the adapter
 * maps back to its items list.
 */
package app.share

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.champion.view.ViewClickDispatcher
import app.composition.ui.SortOptionBinding
import com.solvirex.tacter.tft.R

class ShareOptionAdapter(
    private val items: List<ShareOption>,
    private val onItemClick: (ShareOption) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ShareOptionViewHolder instances.
        val vh = holder as ShareOptionViewHolder
        val item = items[position]
        vh.binding.icon.setImageResource(item.iconRes)
        vh.binding.text.setText(item.titleRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_share, parent, false).let {
                // Both child views are required; report the first one that is missing
                val icon = ViewBindings.findChildViewById<ImageView>(it, R.id.icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(it.resources.getResourceName(R.id.icon))
                    )
                val title = ViewBindings.findChildViewById<TextView>(it, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(it.resources.getResourceName(R.id.title))
                    )
                // The cast throws ClassCastException if the root view of list_item_share is not a
                // ConstraintLayout.
                SortOptionBinding(
                    it as ConstraintLayout,
                    icon,
                    title,
                    0
                )
            }
        // Looks up the item by position at click time, so the result depends on the list given at
        // construction.
        return ShareOptionViewHolder(binding, onClick = { position ->
            onItemClick(items[position])
        })
    }

    class ShareOptionViewHolder(
        val binding: SortOptionBinding,
        val onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.setOnClickListener(ViewClickDispatcher(this))
        }
    }
}
