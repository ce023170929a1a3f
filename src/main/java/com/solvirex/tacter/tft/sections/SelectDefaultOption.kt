/*
 * Function object that writes TftEntry into the shared option state, restoring the default
 * content.
 */
package com.solvirex.tacter.tft.sections

import androidx.compose.runtime.MutableState
import app.drawer.GameMenuEntry

class SelectDefaultOption(
    private val optionState: MutableState<GameMenuEntry?>
) : () -> Unit {
    override fun invoke() = optionState.run { value = GameMenuEntry.GameEntry.TftEntry }
}
