/*
 * Shows a champions section as a titled grid of champion portraits and forwards portrait taps to
 * onChampionClick. The binding is inflated into this view when it is constructed. The title,
 * subtitle and grid are filled only when hideTitle runs, and that happens after the SubtitledView
 * default behavior in super. Until then the view shows the bare inflated layout.
 */
package composition.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.AdapterBuilder
import com.solvirex.tacter.tft.databinding.ViewDraroDorEarlyGameBinding
import extensions.visibleIf
import app.tft.comp.Champion
import app.tft.comp.CompositionSection

@SuppressLint("ViewConstructor")
class EarlyGameView @JvmOverloads constructor(
    val section: CompositionSection.ChampionsSection,
    val onChampionClick: (Champion) -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): LinearLayout(context, attrs, defStyle), SubtitledView {

    // region View fields
    val binding = ViewDraroDorEarlyGameBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The builder creates portrait holders through ChampionPortraitFactory, which reads
     * onChampionClick from this view.
     */
    val adapterBuilder = AdapterBuilder<Champion, ChampionViewHolder> {
        viewHolder(ChampionPortraitFactory(context, this@EarlyGameView))
    }
    // endregion View fields

    // region SubtitledView fields
    override val title: String? = section.title
    override val subtitle: String? = section.subtitle
    override val titleTextView: TextView = binding.compositionEarlyGameTitle
    override val subtitleTextView: TextView = binding.compositionEarlyGameSubtitle
    // endregion SubtitledView fields

    override fun hideTitle() {
        super.hideTitle()
        with(binding) {
            this.compositionEarlyGameTitle.text = section.title
            this.compositionEarlyGameSubtitle.text = section.subtitle
            this.compositionEarlyGameSubtitle.visibleIf(section.subtitle != null)
            // Every call builds a new adapter from the section's champions, replacing any adapter
            // set earlier.
            this.compositionEarlyGameChampions.adapter = adapterBuilder.createAdapter(section.champions.champions)
            // The grid has five columns. For example, eight champions fill one row of five and a
            // second row of three.
            this.compositionEarlyGameChampions.layoutManager = GridLayoutManager(
                context,
                5
            )
        }
    }

    companion object

}
