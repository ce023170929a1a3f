/*
 * Wraps another section view under a blurred overlay that has its own title, and makes the overlay
 * a single click target. The wrapped content is cast to View and to ViewGroup, so it must be both
 * as well as a CompositionTitleBinder. Otherwise hideTitle fails with a ClassCastException. The
 * content is moved into sectionContent only when hideTitle runs.
 */
package composition.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.solvirex.tacter.tft.databinding.ViewDraroDorProOnlyBinding
import eightbitlab.com.blurview.RenderScriptBlur
import extensions.disableInteraction
import views.hide

@SuppressLint("ViewConstructor")
class SectionFragment @JvmOverloads constructor(
    val content: CompositionTitleBinder,
    val onClick: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): ConstraintLayout(context, attrs, defStyle), CompositionTitleBinder {

    // region View fields
    val binding = ViewDraroDorProOnlyBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    // endregion View fields

    // region CompositionTitleBinder fields
    override val title: String? = content.title
    override val titleTextView: TextView = binding.sectionTitle

    override fun hideTitle() {
        super.hideTitle()
        with(binding) {
            // The overlay title copies the wrapped title's gravity so both align the same way. If
            // the content has no title view, the overlay title is centered.
            this.sectionTitle.gravity = content.titleTextView?.gravity ?: Gravity.CENTER
            this.sectionTitle.text = title
            ((content as View).layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.setMargins(0, 0, 0, 0)
            // Margins were cleared just above so the content keeps none of its own inside
            // sectionContent. addView throws if the content already has a parent, so it must be
            // detached when this runs.
            this.sectionContent.addView(content as View)
            content.titleTextView?.hide()
            // The content's own title view is hidden and its hideTitle runs, so its data is filled
            // in before it is blurred.
            content.hideTitle()
            // Blur the wrapped section behind the content container
            this.sectionContent.setupWith(content as ViewGroup)
                    .setFrameClearDrawable((content as View).background)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(12.0f)
            // Every child of sectionContent has disableInteraction applied, and the container's
            // listener calls onClick.
            this.sectionContent.children.forEach { it.disableInteraction() }
            this.sectionContent.setOnClickListener {
                onClick()
            }
        }
    }
    // endregion CompositionTitleBinder fields

    companion object {
        /**
         * A default style attribute of 0 means no default style is applied.
         */
        @JvmField
        val DEFAULT_STYLE_ATTR = 0
    }
}
