package app.bitmap

import android.graphics.Bitmap
import app.image.ImageRequest
import app.dao.SummonersDaoImpl

/**
 * Interface for transforming bitmaps in the image loading pipeline.
 */
interface BitmapTransformer {

    /** Perform the transformation on [bitmap]. */
    suspend fun transform(
        request: ImageRequest,
        bitmap: Bitmap,
        dao: SummonersDaoImpl
    ): Bitmap

    /** Returns the cacheKey of this transformation. */
    fun getCacheKey() : String
}
