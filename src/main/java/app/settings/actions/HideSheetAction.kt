/*
 * A no-argument handler that hides a sheet by clearing its shared visibility flag.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState

class HideSheetAction(
    private val sheetVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        sheetVisible.value = false
    }
}
