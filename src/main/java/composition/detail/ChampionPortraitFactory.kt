/*
 * Builds champion portrait view holders for an adapter. Each call inflates a portrait layout,
 * forces its width, and passes the owning EarlyGameView's onChampionClick to the holder.
 */
package composition.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ListItemChampionPortraitBinding
import extensions.dp

class ChampionPortraitFactory(
    private val context: Context,
    private val view: EarlyGameView,
) : Function2<ViewGroup, Int, ChampionViewHolder> {
    override operator fun invoke(parent: ViewGroup, viewType: Int): ChampionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_champion_portrait, parent, false)
        // These params replace the inflated ones, so every portrait is exactly 64dp wide and its
        // height follows the content.
        itemView.layoutParams = LinearLayout.LayoutParams(
            context.dp(64),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val holder = ChampionViewHolder(itemView, view.onChampionClick)
        ListItemChampionPortraitBinding.bind(itemView)
        return holder
    }
}
