package components

import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.champion.view.PainterImage
import com.solvirex.tacter.tft.R

/**
 * An outlined button holding a star image, filled when selected.
 */
@Composable
fun PainterImageOutlineButton(isSelected: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) {
        PainterImage(painterResource(if (isSelected) R.drawable.ic_starselected else R.drawable.ic_starnotselected))
    }
}
