/*
 * Shows a single-button row inflated from view_composition_detail_share. The constructor inflates
 * the layout, finds the required button and wraps both in a ButtonRowBinding. The button gets its
 * click handling only when hideTitle runs, which SectionsContainer.attachViews does after adding
 * the view.
 */
package composition.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.champion.view.ViewClickDispatcher
import app.composition.ui.ButtonRowBinding
import com.solvirex.tacter.tft.R

class CompositionShareView
@JvmOverloads
constructor(
    val onShareClick: () -> kotlin.Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttribute: Int = 0
) : LinearLayout(context, attrs, defStyleAttribute), CompositionTitleBinder {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val binding: ButtonRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_composition_detail_share, this)
        // Throws a NullPointerException naming the resource if the layout lacks the button, so a
        // layout mismatch fails at construction.
        val button = ViewBindings.findChildViewById<Button>(this, R.id.composition_builder_mode_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.composition_builder_mode_button)
            )
        binding = ButtonRowBinding(this, button)
    }

    // There is no title text and no title view, so a caller that goes through
    // CompositionTitleBinder has nothing to show here.
    override val title: String = ""
    override val titleTextView: TextView? = null

    // Each call sets a new ViewClickDispatcher, built around this view, as the button's listener,
    // replacing any earlier one.
    override fun hideTitle() {
        (binding.control as Button).setOnClickListener(ViewClickDispatcher(this))
    }

}
