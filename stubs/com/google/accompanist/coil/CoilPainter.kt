package com.google.accompanist.coil

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * Stand-in for accompanist-coil 0.15's rememberCoilPainter: that library was built against Coil 1, while the
 * app's other Compose code needs Coil 2 (same packages). Hands the request on to coil-compose's
 * rememberAsyncImagePainter; the request builder gets the request before the size is known. A request
 * loads at the image's own size unless the builder sets one (coil-compose would wait for a draw size,
 * which an image without a size modifier never gets before it has loaded).
 */
@Composable
fun rememberCoilPainter(
    request: Any?,
    requestBuilder: (ImageRequest.Builder.(size: IntSize) -> ImageRequest.Builder)? = null,
    @DrawableRes previewPlaceholder: Int = 0,
): Painter {
    val builder = ImageRequest.Builder(LocalContext.current).data(request).size(coil.size.Size.ORIGINAL)
    return rememberAsyncImagePainter((requestBuilder?.invoke(builder, IntSize.Zero) ?: builder).build())
}
