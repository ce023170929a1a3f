/*
 * Binds one Composition into a list row: the title, the tier icon, a strip of champion portraits,
 * and a click callback that passes the bound composition to onCompositionClick.
 */
package compositionlist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.solvirex.tacter.tft.databinding.ListItemCompositionBinding
import app.recycler.ItemViewHolder
import images.loadImage
import app.util2.loadRoundedImage
import app.ui.util.parseColorOrDefault
import extensions.dpToPx
import views.setBorder
import views.setSize
import com.solvirex.tacter.tft.model.Composition

class CompositionViewHolder2(
    view: View,
    val onCompositionClick: (Composition) -> Unit,
) : ItemViewHolder<Composition>(view) {

    private val binding = ListItemCompositionBinding.bind(view)

    override fun bind(composition: Composition) {
        binding.compositionTitle.text = composition.name

        // Tier may be null, in which case loadImage receives a null URL.
        binding.tierImage.loadImage(composition.tier?.iconURL)

        // Clearing first stops portraits from an earlier bind of this view from piling up next to
        // the new ones.
        binding.bottomImagesContainer.removeAllViews()

        composition.champions.forEach {
            ImageView(binding.root.context).apply {
                loadRoundedImage(it.imageURL, 4.0)
                setSize(width = 24, height = 24)
                setBorder(
                    color = Int.parseColorOrDefault(it.costColor),
                    strokeWidth = 1.3
                )
                (layoutParams as LinearLayout.LayoutParams).apply {
                    // Leaves a 4 dp gap after each portrait.
                    setMargins(0, 0, context.dpToPx(4), 0)
                }
                binding.bottomImagesContainer.addView(this)
            }
        }

        // The listener is replaced on every bind, so a click always reports the composition
        // currently shown.
        binding.root.setOnClickListener { onCompositionClick(composition) }
    }
}
