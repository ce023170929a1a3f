/*
 * Shows a fixed list of summoner search results and binds each row's icon, name and rank. A row
 * tap becomes an AddSummoner action that carries the row position and goes to the onClick callback
 * given at construction.
 */
package app.hilt.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.profile.model.SummonerEntry
import images.loadImage
import com.solvirex.tacter.tft.R

class TorteTecAdapter(
    private val summoners: List<SummonerEntry.TorteTec>,
    private val onClick: (SearchAction) -> Unit
) : RecyclerView.Adapter<TorteTecAdapter.SummonerViewHolder>() {

    /**
     * AddSummoner is the single action, and its position is the adapter position when the row was
     * tapped.
     */
    sealed class SearchAction {
        data class AddSummoner(val position: Int) : SearchAction()
    }

    class SummonerViewHolder(
        val binding: ItemBinding,
        callback: (SearchAction) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * One listener is set per holder when it is created, so it reads adapterPosition at tap
         * time rather than a position fixed at bind.
         */
        init {
            binding.root.setOnClickListener {
                // Add this summoner
                val action : SearchAction = SearchAction.AddSummoner(adapterPosition)
                // NO_POSITION shows up when the row has been removed or its layout is pending, and
                // then no action is sent.
                if (adapterPosition != RecyclerView.NO_POSITION) callback(action)
            }
        }
    }

    /**
     * The result row holder and the event its click sends (the shared click listener,
     * app.composition.builder.MultiActionClickListener, reports a row click as ItemEvent.ClickEvent
     * with the row's position).
     */
    sealed class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class ResultItemViewHolder(view: View) : ResultViewHolder(view) {
            sealed class ItemEvent {
                data class ClickEvent(val position: Int) : ItemEvent()
            }

            companion object {
                const val VIEW_TYPE = 0
            }
        }
    }

    override fun getItemCount(): Int = summoners.size

    /**
     * Binding only fills views, because the click path was set up in the holder, so rebinding adds
     * no listeners.
     */
    override fun onBindViewHolder(holder: SummonerViewHolder, position: Int) {
        val summoner = summoners[position]
        with(holder.binding) {
            summonerIcon.loadImage(summoner.iconUrl)
            summonerName.text = summoner.name
            summonerRank.text = summoner.rank.text
            summonerRankIcon.setImageResource(summoner.rank.iconRes)
        }
    }

    /**
     * viewType is ignored, since every row uses the same summoner layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummonerViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_summoner_search, parent, false)

        // Looks up a child view that the item layout must contain
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here, just as a missing child id makes requireView throw with the
        // resource name.
        return SummonerViewHolder(
            binding = ItemBinding(
                itemView = view as ConstraintLayout,
                summonerIcon = requireView<ImageView>(R.id.summoner_icon),
                summonerName = requireView<TextView>(R.id.summoner_name),
                summonerRank = requireView<TextView>(R.id.summoner_rank),
                summonerRankIcon = requireView<ImageView>(R.id.summoner_rank_icon)
            ),
            onClick
        )
    }

}
