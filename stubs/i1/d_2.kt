package i1

import androidx.compose.ui.layout.ContentScale

/**
 * Adapter for the minified name `i1.d_2`: androidx.compose.ui.layout.ContentScale; a_2 is its
 * Companion, d = ContentScale.Crop.
 */
object d_2 {
    object a_2 {
        @JvmField
        val d: ContentScale = ContentScale.Crop
    }
}
