/*
 * Configures EmptyHomeView's VideoView: it sets an android.resource URI built from the package
 * name, starts playback, then attaches LoopingPreparedListener.instance.
 */
package app.home.screen

import android.net.Uri
import android.widget.VideoView

object VideoViewSetup : Function1<VideoView, Unit> {
    override fun invoke(view: VideoView) {
        view.setVideoURI(Uri.parse("android.resource://" + view.context.packageName + "/2131820546"))
        view.start()
        view.setOnPreparedListener(LoopingPreparedListener.instance)
    }
}
