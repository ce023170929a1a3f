/*
 * A custom ConstraintLayout that inflates view_champion_with_items_more, binds its more_count
 * TextView as the title of a TitleBinding, and shows an overflow count through setTextMore.
 */
package app.champion.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import app.composition.ui.TitleBinding

class MoreItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: TitleBinding

    init {
        inflate(context, R.layout.view_champion_with_items_more, this)
        val moreCount = ViewBindings.findChildViewById<TextView>(this, R.id.more_count)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.more_count)
            )
        binding = TitleBinding(this, moreCount)
    }

    fun setTextMore(more: Int) {
        // Puts a plus sign before the count with no filtering, so 3 shows "+3" and 0 shows "+0".
        binding.title.text = "+${more}"
    }
}
