/*
 * Displays a level-nine section as a titled list: one row per champion-alternatives entry, then
 * optionally one champion-list row. The binding inflates into this view at construction. hideTitle
 * fills in the title and subtitle, turns the two AdapterBuilders into adapters and installs them
 * on the RecyclerView with a vertical layout manager.
 */
package composition.detail

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.databinding.ViewCompositionDetailLevelNineBinding as AlternativesBinding
import app.recycler.AdapterBuilder
import app.tft.comp.Champion
import app.tft.comp.CompositionChampionAlternatives
import app.tft.comp.CompositionSection
import extensions.dpToPx
import views.setVisible

class ItemAlternativesView
@JvmOverloads
constructor(
        private val section: CompositionSection.LevelNineSection,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttribute: Int = 0
) : LinearLayout(context, attrs, defStyleAttribute), SubtitledView {

    companion object {
    }

    private val binding = AlternativesBinding.inflate(LayoutInflater.from(context), this)
    override val title: String? = section.title
    override val subtitle: String? = section.subtitle
    override val titleTextView: TextView = binding.title
    override val subtitleTextView: TextView = binding.subtitle
    // Builds rows of CompositionChampionAlternatives whose holders come from
    // AlternativesFactoryRegistration, so each row is an AlternativesHolder.
    private val championsAdapter = AdapterBuilder<CompositionChampionAlternatives, AlternativesHolder>(AlternativesFactoryRegistration)
    // Builds rows that each hold a whole List<Champion> rather than a single champion.
    private val alternativesAdapter = AdapterBuilder<List<Champion>, ChampionListHolder>(ChampionBlockAction)

    // Besides binding the list, hides the subtitle view whenever the subtitle is null.
    override fun hideTitle() {
        super<SubtitledView>.hideTitle()

        titleTextView.text = title
        subtitleTextView.text = subtitle
        subtitleTextView.setVisible(subtitle != null)

        // A null alternatives list becomes an empty adapter, so the list is still installed and
        // can still show the level9 row.
        val items = championsAdapter.createAdapter(section.levelNine.alternatives ?: emptyList())

        // When level9 is present, it is wrapped in a one-element list, so the second adapter adds
        // exactly one row after all the alternatives rows. Otherwise only the alternatives adapter
        // is used.
        section.levelNine.level9?.let { alternatives ->
            val betaItems = alternativesAdapter.createAdapter(listOf(alternatives))

            binding.alternativesList.adapter = ConcatAdapter(items, betaItems)
        } ?: run {
            binding.alternativesList.adapter = items
        }

        binding.alternativesList.layoutManager = LinearLayoutManager(context)
        // Gives every row 4 dp above and below, so neighbouring rows are 8 dp apart.
        binding.alternativesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = context.dpToPx(4)
                outRect.bottom = context.dpToPx(4)
            }
        })
    }

}
