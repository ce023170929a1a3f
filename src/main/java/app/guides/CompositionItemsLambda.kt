/*
 * Renders one lazy-list row. Given an item index, it looks up the composition at that index and
 * shows it as a GuideSummaryCard wired to the stored click and long-click handlers; the composer
 * and changed arguments are not used.
 */
package app.guides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.solvirex.tacter.tft.model.Composition

class CompositionItemsLambda(
    val compositions: List<Composition>,
    val onCompositionClick: (Composition) -> Unit,
    val onCompositionLongClick: (Composition) -> Unit
) : Function4<@ParameterName(name = "\$this\$items") LazyItemScope, @ParameterName(name = "index") Int, @ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {

        // An index outside compositions throws, so the list's item count must not exceed
        // compositions.size.
        val composition = compositions[index]
        GuideSummaryCard(
            composition = composition,
            onCompositionClick = onCompositionClick,
            onCompositionLongClick = onCompositionLongClick
        )
    }

}
