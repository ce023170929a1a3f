/*
 * Fills the performance grid with one cell per finishing position, taking each cell's number, text
 * color and background tint from its PositionEntry. The list is fixed at construction, and
 * MatchesAdapter builds a new PositionAdapter on each bind instead of updating this one.
 */
package app.summoner.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.databinding.ListItemMatchesPositionBinding
import app.summoner.models.MatchListItem

class PositionAdapter(val positions: List<MatchListItem.PerformanceChart.PositionEntry>) :
    RecyclerView.Adapter<PositionAdapter.PositionViewHolder>() {

    override fun getItemCount(): Int = positions.size

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        val item = positions[position]
        with(holder.binding) {
            this.positionValue.text = item.position.toString()
            // Both color fields must be strings that Color.parseColor accepts, or binding throws
            // IllegalArgumentException.
            this.positionValue.setTextColor(Color.parseColor(item.textColor))
            this.root.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.backgroundColor))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PositionViewHolder {
        return PositionViewHolder(
            ListItemMatchesPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class PositionViewHolder(val binding: ListItemMatchesPositionBinding) :
        RecyclerView.ViewHolder(binding.root)

}
