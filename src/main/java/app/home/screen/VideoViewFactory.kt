/*
 * Creates a fresh VideoView for the given Context and serves as the AndroidView factory in
 * EmptyHomeView.
 */
package app.home.screen

import android.content.Context
import android.widget.VideoView

object VideoViewFactory : Function1<Context, VideoView> {
    override fun invoke(context: Context) = VideoView(context)
}
