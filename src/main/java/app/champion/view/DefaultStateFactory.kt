package app.champion.view

import app.items.effects.ItemEffectsAdapter

/**
 * Each call builds a new ItemEffectsAdapter. No instance is shared between callers.
 */
val DefaultStateFactory: () -> ItemEffectsAdapter = {
    ItemEffectsAdapter()
}
