/*
 * Replaces the store's map with traits keyed by id; later duplicates win.
 */
package app.traits

import app.tft.comp.Trait

suspend fun TraitsStore.fillTraits(traits: List<Trait>) {
    traitsById = traits.associateBy { it.id }
}
