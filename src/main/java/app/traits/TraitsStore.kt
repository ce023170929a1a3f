/*
 * Holds the trait map shared by fillTraits and findTraitById, initially empty.
 */
package app.traits

import app.tft.comp.Trait

class TraitsStore {
    var traitsById: Map<Long, Trait> = mapOf()
}
