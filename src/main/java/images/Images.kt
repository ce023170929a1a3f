package images

import android.app.Activity
import android.content.ContextWrapper
import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation

/**
 * Image loading for ImageViews, through Coil. A null url clears the image.
 */
fun ImageView.loadImage(url: String?) {
    load(url)
}

/** Loads [url] with its corners rounded by [cornersRadius] dp. */
fun ImageView.loadImage(url: String?, cornersRadius: Double) {
    val radius = (cornersRadius * resources.displayMetrics.density).toFloat()
    load(url) {
        transformations(RoundedCornersTransformation(radius))
    }
}

fun ImageView.loadImageWithRadius(url: String?, radius: Double) = loadImage(url, radius)

fun ImageView.loadImageUrl(url: String?) = loadImage(url)

/** Item thumbnails: the item image with rounded corners of [radius] dp. */
fun ImageView.thumbEquip(url: String?, radius: Double) = loadImage(url, radius)

/**
 * Loads only while the view belongs to an activity that is still alive, so a late result does not
 * start a request for a screen that is going away.
 */
fun ImageView.loadImageIfManaged(url: String?) {
    var context = context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    val activity = context as? Activity
    if (activity == null || !(activity.isFinishing || activity.isDestroyed)) {
        loadImage(url)
    }
}
