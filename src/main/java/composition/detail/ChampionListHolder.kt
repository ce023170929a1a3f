/*
 * Binds a list of champions into a row, with a level label in one container and one portrait per
 * champion in another. Both containers come from the holder's binding. Each portrait is built by
 * createChampionPortrait using the item view's context.
 */
package composition.detail

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.R
import app.tft.comp.Champion

class ChampionListHolder(
    itemView: View
) : AlternativesViewHolder<List<Champion>>(itemView) {

    /**
     * Adds a level label, then one portrait per champion in list order. With an empty list, only
     * the label is added. Each call clears the containers first.
     */
    override fun bind(item: List<Champion>) {
        with(binding) {
            this.levelContainer.removeAllViews()
            this.championsContainer.removeAllViews()
            this.levelContainer.addView(
                TextView(root.context).apply {
                    // The setTextAppearance(Int) overload exists only from API 23, so older
                    // devices use the deprecated overload that takes a context and the same style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        this.setTextAppearance(R.style.Tacter_TextAppearance_Text)
                    } else {
                        @Suppress("Deprecation")
                        this.setTextAppearance(
                            root.context,
                            R.style.Tacter_TextAppearance_Text
                        )
                    }
                    // The color is set after the appearance so that it overrides any text color
                    // the style defines.
                    this.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    // The label text is the same for every bound list.
                    text = "Lv9"
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            // Portraits are added in list order, so the first champion sits at the start of the
            // row.
            item.forEach {
                this.championsContainer.addView(
                    createChampionPortrait(
                        it,
                        itemView.context
                    )
                )
            }
        }
    }

}
