/*
 * Shows one traits section as two lists inside a LinearLayout: trait counts in a horizontal list,
 * and champions in a flexbox grid. The constructor inflates the detail layout and fails fast if
 * either RecyclerView is missing. It then wraps both lists in a binding and builds the champion
 * adapter factory with this view, so holders can reach onTraitClick. The title binder contract
 * gives the section title but no title TextView. Calling hideTitle is what fills both lists.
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
import androidx.viewbinding.ViewBindings
import app.composition.builder.TraitViewHolder
import app.composition.ui.PositioningItemBinding
import app.recycler.AdapterBuilder
import app.tft.comp.Champion
import app.tft.comp.CompositionSection
import extensions.dpToPx
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.TraitCount
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Deeperish-dive into the composition: shows its traits and champions.
 */
class DraroDorView @JvmOverloads internal constructor(
    private val composition: CompositionSection.TraitsSection,
    onTraitClick: (Champion) -> Unit,
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, null, defStyleAttr), CompositionTitleBinder {

    /**
     * Public so that champion view holders created through this view can forward clicks to the
     * callback passed in.
     */
    val onTraitClick: (Champion) -> Unit

    private val traitAdapterFactory: AdapterBuilder<TraitCount, TraitViewHolder> =
        AdapterBuilder(TraitListNavBuilder)

    /**
     * Assigned in init rather than here because its builder takes this view.
     */
    private val championAdapterFactory: AdapterBuilder<Champion, ChampionViewHolder>

    private val binding: PositioningItemBinding

    /**
     * The title comes straight from the composition section, while titleTextView is always null.
     */
    override val title: String?
        get() = composition.title

    override val titleTextView: TextView?
        get() = null

    init {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_composition_detail_core, this)
        // Both recycler views are required in the inflated layout
        val champions = ViewBindings.findChildViewById<RecyclerView>(this, R.id.composition_champions)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.composition_champions)
            )
        val traits = ViewBindings.findChildViewById<RecyclerView>(this, R.id.composition_traits)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.composition_traits)
            )
        // Argument order matters: firstView is the champions list and secondView is the traits
        // list, and setTraitsAndChampions casts them in that order.
        binding = PositioningItemBinding(this, champions, traits)
        this.onTraitClick = onTraitClick

        // Passing this needs onTraitClick to be assigned already, which the line above does.
        championAdapterFactory = AdapterBuilder(DetailNavBuilder(context, this))
    }

    override fun hideTitle() {
        // Here hiding the title fills the trait and champion lists from the section data.
        setTraitsAndChampions(composition.traits)
    }

    private fun setTraitsAndChampions(data: CompositionSection.TraitsSection.Data) {
        // The destructuring takes the trait counts from the first component and the champions from
        // the second.
        val (statsToShow, championsToShow) = data

        // Trait counts scroll horizontally in a LinearLayoutManager, not in reading order.
        val traitAdapter = traitAdapterFactory.createAdapter(statsToShow)
        (binding.secondView as RecyclerView).adapter = traitAdapter

        (binding.secondView as RecyclerView).layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        val championAdapter = championAdapterFactory.createAdapter(
            items = championsToShow
        )
        (binding.firstView as RecyclerView).adapter = championAdapter
        // A new FlexboxLayoutManager is created on each call, so the check below compares against
        // that fresh manager's default.
        val champLayout = FlexboxLayoutManager(context)
        // Sets a flexbox layout option to 2 and relayouts when it changed
        if (champLayout.justifyContent != 2) {
            champLayout.justifyContent = 2
            champLayout.requestLayout()
        }
        (binding.firstView as RecyclerView).layoutManager = champLayout

        (binding.firstView as RecyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Each champion item gets an 8 dp top offset and no other margin, which spaces wrapped
            // flexbox rows apart.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = dpToPx(context, 8)
            }
        })
    }

    companion object
}
