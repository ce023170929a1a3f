package x

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Adapter for the minified name `x.n_2` (androidx.compose.foundation.ClickableKt):
 * c(modifier, enabled, onClickLabel, role, onClick, mask) = clickable; a set mask bit means the
 * argument was not given (bit 1 enabled: true, bit 2 label: none, bit 4 role: none).
 */
object n_2 {
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaultsMask: Int): Modifier =
        modifier.clickable(
            enabled = if (defaultsMask and 1 != 0) true else enabled,
            onClickLabel = if (defaultsMask and 2 != 0) null else onClickLabel,
            role = if (defaultsMask and 4 != 0) null else role,
            onClick = onClick,
        )
}
