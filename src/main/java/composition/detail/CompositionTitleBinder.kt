/*
 * Mixin for views that show a composition section title in a TextView, styled by what the title
 * says. Its default methods delegate to TitleHelpers, which maps the title text to a leading icon
 * and a text color, then writes icon, padding, color and text onto titleTextView. Implementers
 * supply only title and titleTextView, and no other state is kept.
 */
package composition.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.solvirex.tacter.tft.R

interface CompositionTitleBinder {
    val title: String?
    val titleTextView: TextView?
    fun showTitle() = TitleHelpers.applyTitle(this)
    fun hideTitle() = TitleHelpers.refresh(this)
    fun colorFor(relation: String?): Int = TitleHelpers.parseRelationColor(this, relation)
    fun iconFor(relation: String?, context: Context): Drawable? = TitleHelpers.resolveIcon(this, relation, context)

    object TitleHelpers {
        // Matching ignores case, so "Strong Against" yields ic_arrow_up; unknown text or a null
        // relation yields null, which leaves the text view with no start icon.
        fun resolveIcon(T: CompositionTitleBinder, relation: String?, context: Context): Drawable? {
            val drawable: Drawable? = when (relation?.lowercase()) {
                "early game" -> AppCompatResources.getDrawable(context, R.drawable.ic_comp_details_early_game)
                "early items" -> AppCompatResources.getDrawable(context, R.drawable.ic_comp_details_early_items)
                "strong against" -> AppCompatResources.getDrawable(context, R.drawable.ic_arrow_up)
                "weak against" -> AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down)
                else -> null
            }
            return drawable
        }
        // Only the strong and weak relations get a green or red tint; every other title, null
        // included, is drawn white.
        fun parseRelationColor(T: CompositionTitleBinder, relation: String?) : Int{
            return when (relation?.lowercase()) {
                "strong against" -> Color.parseColor("#56E871")
                "weak against" -> Color.parseColor("#FF5E5F")
                else -> Color.WHITE
            }
        }
        fun refresh(T: CompositionTitleBinder) {
            T.showTitle()
        }

        fun applyTitle(T: CompositionTitleBinder) {
            // Nothing is drawn when no text view is attached.
            if (T.titleTextView != null) {
                val title = T.title
                val drawable = T.iconFor(title, T.titleTextView!!.context)
                T.titleTextView!!.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                // The padding is 4dp converted to pixels: at density 2.75 that is 11.0, truncated
                // to 11.
                T.titleTextView!!.compoundDrawablePadding = (4 * T.titleTextView!!.context.resources.displayMetrics.density).toInt()
                T.titleTextView!!.setTextColor(T.colorFor(T.title))
                T.titleTextView!!.text = T.title
            }
        }
    }
}
