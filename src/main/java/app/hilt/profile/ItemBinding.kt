package app.hilt.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/list_item_summoner_search.xml (written by hand): one summoner row of
 * the search sheet, built by TorteTecAdapter from the views it looks up.
 */
class ItemBinding(
    val itemView: ConstraintLayout,
    val summonerIcon: ImageView,
    val summonerName: TextView,
    val summonerRank: TextView,
    val summonerRankIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = itemView
}
