package app.ui.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import images.loadImage

/**
 * Image helpers for views (through images.loadImage, Coil) and for composables (Coil's
 * rememberAsyncImagePainter).
 */
fun ImageView.setIcon(url: String?) = loadImage(url)

/** Loads [url], or clears the image when there is none. */
fun ImageView.setOptionalIcon(url: String?) {
    if (url == null) setImageDrawable(null) else loadImage(url)
}

/** Loads [url] with its corners rounded by [cornersRadius] dp. */
fun ImageView.load(url: String?, cornersRadius: Double) = loadImage(url, cornersRadius)

/** A painter for the image at [url]; [placeholder] is shown while it loads and if it fails. */
@Composable
fun rememberUrlPainter(url: String?, @DrawableRes placeholder: Int): Painter {
    val placeholderPainter = painterResource(placeholder)
    return rememberAsyncImagePainter(model = url, placeholder = placeholderPainter, error = placeholderPainter)
}
