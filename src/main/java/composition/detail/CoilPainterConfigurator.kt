/*
 * Turns crossfade off on a Coil ImageRequest builder and returns that same builder; the asset
 * argument is ignored.
 */
package composition.detail

import coil.request.ImageRequest

internal object CoilPainterConfigurator : Function2<ImageRequest.Builder, Any?, ImageRequest.Builder> {

  override fun invoke(builder: ImageRequest.Builder, asset: Any?): ImageRequest.Builder = builder.apply {
      crossfade(false)
  }
}
