/*
 * Shows a mixed list of match rows in one RecyclerView: date headers, match summaries, a
 * performance grid and a load-more row. getItemViewType uses each row's layout resource id as its
 * view type, and onCreateViewHolder maps that id back to one holder subclass. onBindViewHolder
 * then casts the item at the same position to the matching MatchListItem subtype. Clicks leave
 * through onMatchClick: a match row sends its key as OpenMatchDetail, and the load-more row sends
 * NoOp. Items are read at bind and click time, so any change to the list needs a matching notify
 * call.
 */
package app.summoner.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemMatchesDateBinding
import com.solvirex.tacter.tft.databinding.ListItemMatchesInfoBinding
import com.solvirex.tacter.tft.databinding.ListItemMatchesLoadMoreBinding
import com.solvirex.tacter.tft.databinding.ListItemMatchesPerformanceBinding
import images.loadImage
import app.summoner.models.MatchListItem
import views.setSize
import views.toPix

class MatchesAdapter(
    val items: MutableList<MatchListItem>,
    val championSlots: Int,
    val onMatchClick: (MatchAction) -> Unit,
) : RecyclerView.Adapter<MatchesAdapter.MatchViewHolder>() {

    sealed class MatchAction {
        data class OpenMatchDetail(val matchId: String) : MatchAction()
        object NoOp : MatchAction()
    }

    /**
     * Sealed, so the when in onBindViewHolder covers every holder type without an else branch.
     */
    sealed class MatchViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    data class DateTitle(val binding: ListItemMatchesDateBinding) :
        MatchViewHolder(binding.root)

    data class MatchInfo(
        val binding: ListItemMatchesInfoBinding,
        val callback: (Int) -> Unit
    ) : MatchViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not at creation, because a recycled holder
                // shows different rows over time. NO_POSITION means the row is gone or a layout is
                // pending, so the click is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) callback(position)
            }
        }
    }

    data class PerformanceChart(val binding: ListItemMatchesPerformanceBinding) :
        MatchViewHolder(binding.root)

    data class LoadMore(
        val binding: ListItemMatchesLoadMoreBinding,
        val callback: (MatchAction) -> Unit
    ) : MatchViewHolder(binding.root) {
        init {
            // Sends no row-specific data; any loading is left to whoever receives onMatchClick.
            binding.root.setOnClickListener { callback(MatchAction.NoOp) }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so a new MatchListItem subtype needs a case here and a matching
     * layout branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is MatchListItem.DateItem -> R.layout.list_item_matches_date
        is MatchListItem.MatchInfoItem -> R.layout.list_item_matches_info
        is MatchListItem.PerformanceChart -> R.layout.list_item_matches_performance
        is MatchListItem.PlaceholderItem -> R.layout.list_item_matches_load_more
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        when (holder) {
            is DateTitle -> {
                (items[position] as MatchListItem.DateItem).let {
                    holder.binding.dateTitle.text = it.data.toDisplayText(holder.binding.dateTitle.context)
                    holder.binding.avgPositionValue.text = it.avgPosition
                }
            }

            is MatchInfo -> {
                (items[position] as MatchListItem.MatchInfoItem).let {
                    holder.binding.matchPositionTitle.text = holder.binding.matchPositionTitle.context.getString(
                        R.string.MatchDetails_PlaceText, it.matches.placement.toString()
                    )
                    holder.binding.matchDuration.text = it.matches.length
                    holder.binding.matchType.text = it.matches.type
                    // Color.parseColor throws IllegalArgumentException if positionColor is not a
                    // parsable color string.
                    holder.binding.matchPositionIndicator.backgroundTintList =
                        ColorStateList.valueOf(
                            Color.parseColor(it.positionColor)
                        )
                    // The holder is recycled, so icons from the previously bound match must be
                    // cleared or they pile up.
                    holder.binding.traitsList.removeAllViews()
                    it.matches.traits.forEach { trait ->
                        ImageView(holder.binding.root.context).apply {
                            this.loadImage(trait.iconURL)
                            this.setSize(16, 16)
                            // This cast needs the view's layoutParams to already be
                            // LinearLayout.LayoutParams at this point; otherwise it throws.
                            val mParams = this.layoutParams as LinearLayout.LayoutParams
                            mParams.setMargins(this.context.toPix(8), 0, 0, 0)
                            // Tint is applied only when the trait has a current effect with a
                            // color. Each icon is a fresh ImageView, so no tint carries over from
                            // an earlier bind.
                            trait.currentEffect?.color?.let { color ->
                                this.setImageTintList(
                                    ColorStateList.valueOf(
                                        Color.parseColor(color)
                                    )
                                )
                            }
                            holder.binding.traitsList.addView(this)
                        }
                    }
                    holder.binding.bottomImagesContainer.setChampions(it.matches.champions, championSlots)
                }
            }

            is PerformanceChart -> {
                (items[position] as MatchListItem.PerformanceChart).let {

                    holder.binding.lastGamesCount.text =
                        holder.binding.root.context.getString(
                            R.string.SummonerDetails_PerformanceGraphGames,
                            it.gameCount.toString()
                        )

                    holder.binding.avgPositionValue.text = it.avgPlace
                    holder.binding.winsValue.text = it.wins.toString()
                    holder.binding.topFourthValue.text = it.top.toString()
                    // With 8 positions this gives 5 columns (two rows); with 20 positions it gives
                    // 10 columns (two rows).
                    val gridWidth =
                        if (it.positions.size <= 10)
                            5
                        else
                            10

                    // A new layout manager and a new PositionAdapter are set on every bind,
                    // replacing the ones from the row's earlier item.
                    holder.binding.summonerPerformanceChart.layoutManager =
                        GridLayoutManager(holder.binding.root.context, gridWidth)
                    holder.binding.summonerPerformanceChart.adapter =
                        PositionAdapter(it.positions)
                }
            }

            is LoadMore -> {
                // Clicks are handled by the holder itself.
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MatchViewHolder = when (viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself.
        R.layout.list_item_matches_date ->
            DateTitle(ListItemMatchesDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // The click lambda looks up the item again at the clicked position and casts it to
        // MatchInfoItem, so that row must still be a match row when clicked.
        R.layout.list_item_matches_info ->
            MatchInfo(
                ListItemMatchesInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) { clickedPosition ->
                onMatchClick.invoke(
                    MatchAction.OpenMatchDetail(
                        (items[clickedPosition] as MatchListItem.MatchInfoItem).key
                    )
                )
            }

        R.layout.list_item_matches_load_more ->
            LoadMore(
                ListItemMatchesLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onMatchClick
            )

        R.layout.list_item_matches_performance ->
            PerformanceChart(ListItemMatchesPerformanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        else -> error("Illegal Type for MatchesAdapter")
    }
}
