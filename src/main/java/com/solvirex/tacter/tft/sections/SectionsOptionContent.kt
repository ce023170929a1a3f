/*
 * Composable function object that renders the activity's content for the option in optionState,
 * showing TftEntry while that option is null.
 */
package com.solvirex.tacter.tft.sections

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.drawer.GameMenuEntry

class SectionsOptionContent(
    private val activity: SectionsComposeActivity,
    private val bundle: Bundle?,
    private val optionState: MutableState<GameMenuEntry?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val option = optionState.value
        // Keying remember on optionState keeps one SelectDefaultOption across recompositions until
        // the state object itself changes.
        val selectDefault = remember(optionState) { SelectDefaultOption(optionState) }
        activity.SelectedOptionContent(
            selectedOption = option ?: GameMenuEntry.GameEntry.TftEntry, callbackBackTft = selectDefault, savedInstanceState = bundle
        )
    }
}
