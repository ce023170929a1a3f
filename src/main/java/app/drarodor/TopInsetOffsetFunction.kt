/*
 * Adds 4 dp, converted to pixels through the fragment's context, to its input. requireContext
 * throws if the fragment is not attached.
 */
package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import util.ViewUtils

internal class TopInsetOffsetFunction(
    private val fragment: MyDraroDorFragment,
) : (Int) -> Int {
    override fun invoke(value: Int) =
        ViewUtils.dpToPx(fragment.requireContext(), 4) + value
}
