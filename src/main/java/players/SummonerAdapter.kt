/*
 * Shows a mutable list of FavoriteSummoner rows and reports taps to the owner as SummonerEvent
 * values. Each view holder is built by inflating the row layout by hand and looking up its five
 * child views, and it throws if any view is absent. Click callbacks receive a position, which the
 * adapter turns back into the summoner at that index of summoners.
 */
package players

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.composition.builder.MultiActionClickListener
import app.auth2.DispatchClickListener
import databinding.ListItemSummonerFavoriteBinding
import com.solvirex.tacter.tft.R
import favorites.FavoriteSummoner
import util.ViewUtils

class SummonerAdapter(
    val summoners: MutableList<FavoriteSummoner>, private val onSummonerEvent: (SummonerEvent) -> Unit
) : RecyclerView.Adapter<SummonerAdapter.SummonerViewHolder>() {

    /**
     * Events handed to onSummonerEvent: StarClicked comes from the star icon and SummonerClicked
     * from the row root.
     */
    sealed class SummonerEvent {
        data class StarClicked(val summoner: FavoriteSummoner) : SummonerEvent()
        data class SummonerClicked(val summoner: FavoriteSummoner) : SummonerEvent()

    }


    /**
     * Both listeners are attached once, at creation, so rebinding a recycled holder needs no new
     * listeners. The callbacks' Int argument is used as an index into summoners.
     */
    class SummonerViewHolder(
        val binding: ListItemSummonerFavoriteBinding,
        onStarClick: (Int) -> Unit,
        onClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.summonerFavoriteStar.setOnClickListener(
                MultiActionClickListener(
                    this,
                    onStarClick
                )
            )
            binding.root.setOnClickListener(DispatchClickListener(this, onClick))
        }

        companion object {
            const val defaultViewType = 0
        }

    }

    override fun getItemCount() = summoners.size

    /**
     * The icon loads from iconUrl through ViewUtils.loadImage, and rankIcon is used as a drawable
     * resource id.
     */
    override fun onBindViewHolder(holder: SummonerViewHolder, position: Int) {
        val summoner = summoners[position]
        ViewUtils.loadImage(holder.binding.iconSummoner, summoner.iconUrl)
        holder.binding.summonerName.text = summoner.summonerName
        holder.binding.summonerRankIcon.setImageResource(summoner.rankIcon)
        holder.binding.summonerTftInfo.text = summoner.tftInfo
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummonerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.list_item_summoner_favorite, parent, false)
        // id of the child view looked up last, reported if it is missing
        var missingId = R.id.icon_summoner
        // Each step sets missingId before its lookup, so the exception names the first absent
        // view. For example, if the icon and star are found but summoner_name is not, the message
        // reports summoner_name.
        val iconSummoner: ImageView? = ViewUtils.findChildViewById(itemView, R.id.icon_summoner)
        if (iconSummoner != null) {
            missingId = R.id.summoner_favorite_star
            val summonerFavoriteStar: ImageView? = ViewUtils.findChildViewById(itemView, R.id.summoner_favorite_star)
            if (summonerFavoriteStar != null) {
                missingId = R.id.summoner_name
                val summonerName: TextView? = ViewUtils.findChildViewById(itemView, R.id.summoner_name)
                if (summonerName != null) {
                    missingId = R.id.summoner_rank_icon
                    val summonerRankIcon: ImageView? = ViewUtils.findChildViewById(itemView, R.id.summoner_rank_icon)
                    if (summonerRankIcon != null) {
                        missingId = R.id.summoner_tft_info
                        val summonerTftInfo: TextView? = ViewUtils.findChildViewById(itemView, R.id.summoner_tft_info)
                        if (summonerTftInfo != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException instead of the exception below.
                            val binding = ListItemSummonerFavoriteBinding(
                                itemView as ConstraintLayout,
                                iconSummoner,
                                summonerFavoriteStar,
                                summonerName,
                                summonerRankIcon,
                                summonerTftInfo,
                            )
                            // Positions are read against summoners at click time, so the list must
                            // match what the adapter was last notified of.
                            return SummonerViewHolder(
                                binding,
                                { position -> onSummonerEvent(SummonerEvent.StarClicked(summoners[position])) },
                                { position -> onSummonerEvent(SummonerEvent.SummonerClicked(summoners[position])) }
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }


}
