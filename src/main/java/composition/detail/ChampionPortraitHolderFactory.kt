/*
 * Creates champion portrait view holders for a RecyclerView. It inflates the portrait item, gives
 * it a 76 dp minimum width in a flexbox row, and passes the detail view's onTraitClick callback to
 * each holder.
 */
package composition.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.dpToPx
import com.solvirex.tacter.tft.R
import com.google.android.flexbox.FlexboxLayoutManager

class ChampionPortraitHolderFactory(
    private val context: Context,
    val detailView: DraroDorView
) : (ViewGroup, Int) -> ChampionViewHolder {

    override fun invoke(parent: ViewGroup, viewType: Int): ChampionViewHolder {
        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // parent's layout manager without adding it to the parent.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_champion_portrait, parent, false)

        // This cast only succeeds when the parent RecyclerView uses a FlexboxLayoutManager; any
        // other layout manager makes it throw.
        val layoutParams = view.layoutParams as FlexboxLayoutManager.LayoutParams
        layoutParams.minWidth = dpToPx(context, 76)

        return ChampionViewHolder(view, detailView.onTraitClick)
    }
}
