/*
 * Scrolls the composition builder traits list back to position 0 whenever invoked; neither the old
 * nor the new list is read.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

class ScrollToTopHandler(private val activity: CompositionBuilderActivity) :
    (List<*>, List<*>) -> Unit {
    override fun invoke(old: List<*>, new: List<*>) {
        activity.binding.compositionBuilderContent.compositionBuilderTraitsRecyclerView.scrollToPosition(0)
    }
}
