/*
 * Trait count callback that does nothing with the value it receives.
 */
package composition.detail

import com.solvirex.tacter.tft.model.TraitCount

internal object TraitCountSink : (TraitCount) -> Unit {

    override fun invoke(traitCount: TraitCount) {
        // no-op
    }

}
