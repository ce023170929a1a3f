/*
 * Hides the bottom sheet, waiting for it to finish, then calls onDone.
 */
package app.home.screen

import androidx.compose.material.ModalBottomSheetState as s2_2

suspend fun homeChangeSummoner(state: s2_2, onDone: () -> Unit) {
    state.hide()
    onDone()
}
