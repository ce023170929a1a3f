/*
 * Shows a mutable list of summoners and turns taps into Action values passed to onAction.
 * onCreateViewHolder gives each holder lambdas that look up the summoner at the clicked position,
 * and the holder wires its star, cross and row to them once. submit replaces the list contents in
 * place and redraws every row.
 */
package app.favoritesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import favorites.FavoriteSummoner
import util.ViewUtils

/**
 * The summoners of the favourite-search sheet: the found summoner or the recent searches. The star
 * toggles the favourite, the cross removes a recent search (shown for recent searches only), and
 * the row opens the summoner's details.
 */
class FavoriteSearchAdapter(
    val summoners: MutableList<FavoriteSummoner>,
    private val onAction: (Action) -> Unit,
) : RecyclerView.Adapter<FavoriteSearchAdapter.ViewHolder>() {

    /**
     * Each action carries the tapped summoner itself, so the handler never has to deal with
     * positions or the adapter's list.
     */
    sealed class Action {
        data class Favorite(val summoner: FavoriteSummoner) : Action()
        data class RemoveRecent(val summoner: FavoriteSummoner) : Action()
        data class OpenDetails(val summoner: FavoriteSummoner) : Action()
    }

    /**
     * The callbacks get the adapter position at click time (see FavoriteActionListener): primary
     * is the star, secondary the cross, tertiary the row.
     */
    class ViewHolder(
        itemView: View,
        @JvmField val onPrimaryAction: (Int) -> Unit,
        @JvmField val onSecondaryAction: (Int) -> Unit,
        @JvmField val onTertiaryAction: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = ViewCompat.requireViewById(itemView, R.id.icon_summoner)
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.summoner_name)
        val rankIcon: ImageView = ViewCompat.requireViewById(itemView, R.id.summoner_rank_icon)
        val tftInfo: TextView = ViewCompat.requireViewById(itemView, R.id.summoner_tft_info)
        val star: ImageView = ViewCompat.requireViewById(itemView, R.id.summoner_favorite_star)
        val removeRecent: ImageView = ViewCompat.requireViewById(itemView, R.id.summoner_remove_recent)

        /**
         * Listeners are attached once per holder rather than on each bind, so binding only has to
         * refresh what the views show.
         */
        init {
            star.setOnClickListener(FavoriteActionListener(this, 0))
            removeRecent.setOnClickListener(FavoriteActionListener(this, 1))
            itemView.setOnClickListener(FavoriteActionListener(this, 2))
        }
    }

    /** Replaces the shown summoners. */
    fun submit(newSummoners: List<FavoriteSummoner>) {
        summoners.clear()
        summoners.addAll(newSummoners)
        // Without diffing, every row is rebound and no item change animations run on a submit.
        notifyDataSetChanged()
    }

    override fun getItemCount() = summoners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_favorite_search, parent, false)
        // The lambdas index summoners when clicked, not when created. A recycled holder therefore
        // reports whichever summoner sits at its current position in the latest list.
        return ViewHolder(
            itemView,
            { position -> onAction(Action.Favorite(summoners[position])) },
            { position -> onAction(Action.RemoveRecent(summoners[position])) },
            { position -> onAction(Action.OpenDetails(summoners[position])) },
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val summoner = summoners[position]
        ViewUtils.loadImage(holder.icon, summoner.iconUrl)
        holder.name.text = summoner.summonerName
        holder.rankIcon.setImageResource(summoner.rankIcon)
        holder.tftInfo.text = summoner.tftInfo
        // The star and the cross are both set in every case because holders are reused: a state
        // left over from one summoner must be overwritten for the next. The cross is hidden when
        // isSearched is true and shown otherwise.
        holder.star.setImageResource(
            if (summoner.isFavorite) R.drawable.ic_starselected else R.drawable.ic_starnotselected
        )
        holder.removeRecent.visibility = if (summoner.isSearched) View.GONE else View.VISIBLE
    }
}
