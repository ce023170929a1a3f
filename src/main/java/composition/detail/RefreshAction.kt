/*
 * Zero-argument callback that forwards to the view model's pro-section click handler.
 */
package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment

class RefreshAction(private val fragment: DraroDorFragment) : Function0<Unit>{
    override fun invoke() {
        fragment.viewModel.onProSectionClicked()
    }
}
