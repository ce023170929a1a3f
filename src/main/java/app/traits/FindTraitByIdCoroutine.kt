/*
 * Looks up a trait by id in the store, failing with Unit when absent.
 */
package app.traits

import app.tft.comp.Trait
import app.result.Result

suspend fun TraitsStore.findTraitById(id: Long): Result<Unit, Trait> {
    val trait = traitsById[id]
    return if (trait != null) {
        Result.Success(trait)
    } else {
        Result.Failure(Unit)
    }
}
