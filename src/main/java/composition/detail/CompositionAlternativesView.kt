/*
 * Composition detail section showing a title, an optional subtitle and a vertical list of item
 * alternatives. The binding inflates straight into this LinearLayout. The list adapter comes from
 * AdapterBuilder configured by AlternativesAdapterRegistration. All content is bound inside
 * hideTitle, after the SubtitledView default has run, so the section stays empty until that method
 * is called.
 */
package composition.detail

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.databinding.ViewCompositionDetailAlternativesBinding as AlternativesBinding
import extensions.dpToPx
import views.setVisible
import app.recycler.AdapterBuilder
import app.tft.comp.CompositionSection

class CompositionAlternativesView(
    private val composition: CompositionSection.AlternativesSection,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SubtitledView {

    private val binding = AlternativesBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val alternativesAdapter = AdapterBuilder(AlternativesAdapterRegistration)

    /**
     * Title and subtitle are read from the section once, at construction.
     */
    override val title: String? = composition.title
    override val subtitle: String? = composition.subtitle

    override val titleTextView: TextView = binding.title
    override val subtitleTextView: TextView = binding.itemAlternativesSubtitle

    override fun hideTitle() {
        super.hideTitle()

        binding.title.text = title
        binding.itemAlternativesSubtitle.text = subtitle
        // The subtitle view is hidden when the section has no subtitle.
        binding.itemAlternativesSubtitle.setVisible(subtitle != null)

        val alternativesList = composition.alternatives.alternatives
        // The adapter is built from the section's alternatives list at this call.
        binding.alternativesList.adapter = alternativesAdapter.createAdapter(alternativesList)
        binding.alternativesList.layoutManager = LinearLayoutManager(context)
        // Each row gets 4dp above and below, which leaves 8dp between neighbouring rows; a new
        // decoration is added on each call.
        binding.alternativesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = context.dpToPx(4)
                outRect.bottom = context.dpToPx(4)
            }
        })
    }

    companion object
}
