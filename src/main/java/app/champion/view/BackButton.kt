/*
 * Shows a 24 dp back-arrow drawable, inset 12 dp from the start edge, that runs the given callback
 * when tapped.
 */
package app.champion.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvirex.tacter.tft.R

@Composable
internal fun backButton(callback: () -> Unit) {
    PainterImage(
        painter = painterResource(R.drawable.ic_arrow_back),
        modifier = Modifier
            .padding(
                start = 12.dp
            )
            .size(24.dp)
            .clickable(onClick = callback),
    )
}
