/*
 * Base holder whose bind receives the item at the bound position.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
  abstract fun bind(item: T)
}
