/*
 * Turns off crossfade on each Coil image request it receives, ignores the requested size, and
 * returns the same builder.
 */
package composition.detail

import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest

object CoilPainterInitializer : (ImageRequest.Builder, IntSize) -> ImageRequest.Builder {
    override fun invoke(request: ImageRequest.Builder, size: IntSize): ImageRequest.Builder {
        request.crossfade(false)
        return request
    }
}
