/*
 * Models one composition slot as either a champion slot or an empty slot, each with its own
 * selection flag.
 */
package app.composition.builder

import app.tft.comp.Champion

sealed class CompositionSlot {
    abstract val isSelected: Boolean

    data class ChampionSlot(val champion: Champion, override val isSelected: Boolean) : CompositionSlot()

    data class EmptySlot(override val isSelected: Boolean = false) : CompositionSlot()

    /**
     * Keeps the slot kind and changes only the flag.
     */
    fun withSelected(isSelected: Boolean): CompositionSlot = when (this) {
        is ChampionSlot -> copy(isSelected = isSelected)
        is EmptySlot -> EmptySlot(isSelected = isSelected)
    }
}
