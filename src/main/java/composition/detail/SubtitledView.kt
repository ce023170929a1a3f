/*
 * Default title handling for binders with a subtitle: it shows the title and sets or hides the
 * subtitle.
 */
package composition.detail

import android.widget.TextView
import app.util.view.visibleOrGone

internal interface SubtitledView : CompositionTitleBinder {

    override fun hideTitle() {
        showTitle()
        subtitleTextView?.text = subtitle
        // A null subtitle hides the view; any non-null subtitle, even an empty one, keeps it
        // visible.
        subtitleTextView?.visibleOrGone(subtitle != null)
    }

    val subtitle: String?
    val subtitleTextView: TextView?
}
