package imageloading

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.image.rememberUrlPainter

/** A painter for the image at [url] (see app.ui.image.rememberUrlPainter). */
@Composable
fun rememberRemotePainter(url: String?, @DrawableRes placeholder: Int): Painter = rememberUrlPainter(url, placeholder)
