/*
 * Custom LinearLayout that shows one composition summary section. It inflates a layout holding a
 * ComposeView and a title TextView, checks that both exist, and keeps them in a binding. Title and
 * subtitle come from the section, but only a title view is exposed; the subtitle view is always
 * null. The views are filled only when hideTitle runs, which sets the title text and renders the
 * section inside the ComposeView.
 */
package composition.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.composition.ui.PositioningItemBinding
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.R

class CompositionCountersView @JvmOverloads constructor(
    private val detail: CompositionSection.SummarySection,
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, null, defStyleAttr), SubtitledView {
    private val binding : PositioningItemBinding

    override val title: String? = detail.title

    override val subtitle: String? = detail.subtitle

    override val titleTextView: TextView

    override val subtitleTextView: TextView?
        get() = null

    init {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_composition_detail_counters, this)

        val view1 = findViewById<ComposeView>(R.id.composition_counters_content)
        if (view1 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.composition_counters_content)
                )
            )
        }
        val view2 = findViewById<TextView>(R.id.composition_counters_title)
        if (view2 == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(R.id.composition_counters_title)
                )
            )
        }

        binding = PositioningItemBinding(
            this,
            view1,
            view2
        )
        this.titleTextView = binding.secondView as TextView
    }

    override fun hideTitle() {
        (binding.secondView as TextView).text = title
        (binding.firstView as ComposeView).setContent {
            CompositionItemSection(detail)
        }
    }

    companion object

}
