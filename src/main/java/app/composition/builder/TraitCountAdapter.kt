package app.composition.builder

import com.solvirex.tacter.tft.model.TraitCount

/**
 * The trait-count row target that the shared click listener (MultiActionClickListener, kind 0)
 * reports a tapped trait to.
 */
class TraitCountAdapter(
    @JvmField val onTraitClick: (TraitCount) -> Unit
)
