/*
 * Renders an items section as rows of item portraits ordered by priority, with a chevron between
 * neighboring portraits in each row. As in EarlyGameView, the binding is inflated when the view is
 * constructed. The content is built only when hideTitle runs, after the SubtitledView default.
 * Each row is a new horizontal LinearLayout added to the binding's itemPrioritization container.
 */
package composition.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ViewDraroDorItemPrioritizationBinding
import extensions.dp
import views.hide
import extensions.visibleIf
import images.thumbEquip
import app.tft.comp.CompositionSection
import app.champion.view.ItemPortraitView

@SuppressLint("ViewConstructor")
class PrioritizationView @JvmOverloads constructor(
    val section: CompositionSection.ItemsSection,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): LinearLayout(context, attrs, defStyle), SubtitledView {

    // region View fields
    val binding = ViewDraroDorItemPrioritizationBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    // endregion View fields

    // region SubtitledView fields
    override val title: String? = section.title
    override val subtitle: String? = section.subtitle
    override val titleTextView: TextView = binding.itemPrioritizationTitle
    override val subtitleTextView: TextView = binding.itemPrioritizationSubtitle
    // endregion SubtitledView fields

    override fun hideTitle() {
        super.hideTitle()
        with(binding) {
            // The title and subtitle were captured from the section when the view was constructed.
            itemPrioritizationTitle.text = title
            itemPrioritizationSubtitle.text = subtitle
            itemPrioritizationSubtitle.visibleIf(subtitle != null)
            // Rows of at most four items, ordered by priority and joined by chevrons
            section.items.items
                .sortedBy { it.index }
                .chunked(4)
                .forEach {
                    // Each chunk gets its own horizontal row. For example, ten items sorted by
                    // index make rows of 4, 4 and 2, with three, three and one chevrons.
                    val layout = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                    }
                    it.forEachIndexed { index, item ->
                        val itemContext = root.context
                        layout.addView(
                            ItemPortraitView(itemContext).apply {
                                with(binding) {
                                    // The main thumbnail shows the combined item's image and the
                                    // second thumbnail shows the base item's image. The first
                                    // thumbnail slot is hidden.
                                    itemThumbnail.thumbEquip(item.combinedItem.imageURL, 8.0)
                                    itemSecondThumbnail.thumbEquip(item.baseItem.imageURL, 4.0)
                                    itemFirstThumbnail.hide()
                                }
                                // Each portrait has a 6dp margin on both sides. Next to a
                                // chevron's own 6dp margin, this leaves a 12dp gap between a
                                // portrait and a chevron.
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(
                                        itemContext.dp(6),
                                        0,
                                        itemContext.dp(6),
                                        0
                                    )
                                }
                            }
                        )
                        // A chevron follows every item except the last in its row, so a row of n
                        // items holds n - 1 chevrons and a single-item row holds none.
                        if (index != it.size - 1) {
                            val chevronContext = root.context
                            layout.addView(
                                ImageView(chevronContext).apply {
                                    setImageDrawable(
                                        ContextCompat.getDrawable(
                                            chevronContext,
                                            R.drawable.ic_chevron
                                        )
                                    )
                                    // The chevron is a fixed 14dp square, centered vertically in
                                    // the row so it lines up with the portraits on either side.
                                    layoutParams = LinearLayout.LayoutParams(
                                        chevronContext.dp(14),
                                        chevronContext.dp(14)
                                    ).apply {
                                        setMargins(chevronContext.dp(6), 0, chevronContext.dp(6), 0)
                                        gravity = Gravity.CENTER_VERTICAL
                                    }
                                }
                            )
                        }
                    }
                    // Rows stack in chunk order, so the top row holds the lowest indices.
                    itemPrioritization.addView(layout)
                }
        }
    }

    companion object

}
