package app.util2

import android.widget.ImageView
import images.loadImage

/**
 * Loads [url] with its corners rounded by [radius] dp (see images.loadImage).
 */
fun ImageView.loadRoundedImage(url: String?, radius: Double) = loadImage(url, radius)
