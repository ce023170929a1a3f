package app.matchdetails

import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import coil.size.Scale

// Request builder that scales loaded images to fit their bounds
object FitImageConfig : (ImageRequest.Builder, IntSize) -> ImageRequest.Builder {
    /**
     * The target size is ignored. Only the FIT scale is set on the request.
     */
    override fun invoke(builder: ImageRequest.Builder, size: IntSize): ImageRequest.Builder {
        return builder.scale(Scale.FIT)
    }
}
