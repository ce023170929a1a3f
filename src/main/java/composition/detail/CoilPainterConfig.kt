/*
 * Coil request hook that turns off crossfade on the given builder and returns it, ignoring the
 * size.
 */
package composition.detail

import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest

internal object CoilPainterConfig : (ImageRequest.Builder, IntSize) -> ImageRequest.Builder {

    override fun invoke(builder: ImageRequest.Builder, size: IntSize): ImageRequest.Builder = builder
        .crossfade(false)

}
