/*
 * Creates an AlternativesHolder for each RecyclerView row by inflating
 * list_item_composition_alternatives into the parent without attaching it. viewType is ignored.
 */
package composition.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solvirex.tacter.tft.R

object AlternativesHolderFactory : Function2<ViewGroup, Int, AlternativesHolder> {

    override fun invoke(
        parent: ViewGroup,
        viewType: Int
    ): AlternativesHolder {
        return AlternativesHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_composition_alternatives, parent, false))
    }

}
