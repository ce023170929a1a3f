/*
 * Forwards focus changes of the search field to the activity's keyboard visibility handler,
 * passing the focus flag as the visibility.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity

internal class SearchFocusHandler(private val activity: CompositionBuilderActivity) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) = CompositionBuilderActivity.onKeyboardVisibilityChanged(activity, hasFocus)
}
