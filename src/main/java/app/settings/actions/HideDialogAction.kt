/*
 * A no-argument handler that hides a dialog by clearing its shared visibility flag.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState

class HideDialogAction(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = false
    }
}
