/*
 * Shows a text section as a title above a body of text. The constructor inflates
 * view_composition_detail_text_block, requires both text views and keeps them in a
 * PositioningItemBinding, with the body as firstView and the title as secondView. hideTitle then
 * writes the section's title and content into them. It also turns on justified text where the
 * platform supports it.
 */
package composition.detail

import android.content.Context
import android.os.Build
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.composition.ui.PositioningItemBinding
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.R

class TextBlockView
@JvmOverloads
constructor(
    private val section: CompositionSection.TextSection,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttribute: Int = 0
) : LinearLayout(context, attrs, defStyleAttribute), CompositionTitleBinder {

    companion object {
    }

    private val binding: PositioningItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_composition_detail_text_block, this)
        // Fails on the first required child that is missing from the inflated layout
        val textBlock = ViewBindings.findChildViewById<TextView>(this, R.id.composition_text_block)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.composition_text_block)
            )
        val textBlockTitle = ViewBindings.findChildViewById<TextView>(this, R.id.composition_text_block_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.composition_text_block_title)
            )
        binding = PositioningItemBinding(this, textBlock, textBlockTitle)
    }

    override val title: String? = section.title
    // This reads binding, so it must stay declared after the init block that assigns binding;
    // declared earlier, it would see binding still unset.
    override val titleTextView: TextView = binding.secondView as TextView

    // A null section title falls back to the CompositionBuilderNotesTitle string resource.
    override fun hideTitle() {
        (binding.secondView as TextView).text = title ?: context.getString(R.string.CompositionBuilderNotesTitle)
        (binding.firstView as TextView).text = section.content.text

        // Inter-word justification exists only from API 26 (Android O); older devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (binding.firstView as TextView).justificationMode = JUSTIFICATION_MODE_INTER_WORD
        }
    }

}
