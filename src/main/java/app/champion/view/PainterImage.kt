/*
 * Passes every argument unchanged to Compose's Image overload that takes a Painter, with the same
 * defaults: centred, fitted inside its bounds, fully opaque and unfiltered.
 */
package app.champion.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * A null contentDescription leaves the image without a spoken label for accessibility services, so
 * meaningful images need text passed in.
 */
@Composable
fun PainterImage(
    painter:        Painter,
    contentDescription: String?      = null,
    modifier:       Modifier             = Modifier,
    alignment:      Alignment       = Alignment.Center,
    contentScale:   ContentScale    = ContentScale.Fit,
    alpha:          Float           = 1f,
    colorFilter:    ColorFilter?    = null,
) {
    Image(
        painter             = painter,
        contentDescription  = contentDescription,
        modifier            = modifier,
        alignment           = alignment,
        contentScale        = contentScale,
        alpha               = alpha,
        colorFilter         = colorFilter
    )
}
