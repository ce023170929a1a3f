/*
 * Fills one ability-variable row in the stat row layout. The name goes in the second slot, the
 * value goes in the third, and the first slot is hidden.
 */
package app.brirafen

import android.view.View
import com.solvirex.tacter.tft.databinding.ListItemChampionDetailStatBinding as VariantViewBinding
import app.recycler.ItemViewHolder
import views.hide
import com.solvirex.tacter.tft.model.BriraFen

class AbilityVariableViewHolder(
    view: View
): ItemViewHolder<BriraFen.Ability.Variable>(view) {

    private val binding = VariantViewBinding.bind(view)

    override fun bind(item: BriraFen.Ability.Variable) {
        with(binding) {
            content1.hide()
            content2.text = item.name
            content3.text = item.value
        }
    }
}
