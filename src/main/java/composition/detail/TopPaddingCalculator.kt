/*
 * Works out the bottom padding under the unlock button from the ui state captured at construction.
 * It adds 96 dp when the content has locked items, and 4 dp otherwise, to the height passed in.
 */
package composition.detail

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import extensions.dpToPx

class TopPaddingCalculator(
    val draroDorViewModel: DraroDorViewModel.UiState,
    val draroDorFragmeht: DraroDorFragment
) : (Int) -> Int {
    /**
     * For example, a height of 120 px in a Content state with locked items returns 120 plus the
     * pixel value of 96 dp.
     */
    override fun invoke(p1: Int): Int {
        val extraPadding =
            (if ((draroDorViewModel as? DraroDorViewModel.UiState.Content)?.hasLockedItems == true) {
                dpToPx(
                    draroDorFragmeht.requireContext(),
                    96
                )
            } else {
                dpToPx(
                    draroDorFragmeht.requireContext(),
                    4
                )
            })
        return p1 + extraPadding
    }

}
