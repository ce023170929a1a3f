/*
 * Header view for a composition guide: it inflates its layout, collects the child views into a
 * binding, and fills them from the guide in hideTitle. The liked state lives in isLiked, which is
 * delegated to LikedStateObserver, and the observer repaints the like icon and count whenever
 * isLiked is set. A click on the like icon or the count reports the previous state through
 * onLikeChanged and then flips isLiked. Author and video clicks pass the author name or the video
 * URL to their callbacks.
 */
package composition.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.viewbinding.ViewBindings
import app.composition.ui.CompositionHeaderBinding
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.R
import util.ViewUtils

class CompositionHeaderView(
        val item: CompositionSection.GuideSection,
        @JvmField val onAuthorClick: (String) -> Unit,
        val onVideoClick: (String) -> Unit,
        private val onLikeChanged: (Boolean) -> Unit,
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, null, defStyle), CompositionTitleBinder {
    override val title: String? = item.title
    /**
     * Setting this runs LikedStateObserver.afterChange, which reads binding. Binding is only
     * assigned in init, so isLiked may change only after construction, which here happens from the
     * like click listeners. The initial value does not trigger afterChange, so hideTitle paints
     * the starting icon itself.
     */
    var isLiked: Boolean by LikedStateObserver(item.guide.isLiked, this, context)
        private set

    internal val binding: CompositionHeaderBinding

    override val titleTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_composition_detail_header, this)
        // Each ID must exist in the inflated layout, or requireChildView throws and the view
        // cannot be built.
        binding = CompositionHeaderBinding(
                this,
                requireChildView(R.id.composition_author),
                requireChildView(R.id.composition_likes),
                requireChildView(R.id.composition_likes_icon),
                requireChildView(R.id.composition_patch),
                requireChildView(R.id.composition_rolling_strategy),
                requireChildView(R.id.composition_tier),
                requireChildView(R.id.composition_title),
                requireChildView(R.id.composition_video),
                requireChildView(R.id.composition_video_icon),
                requireChildView(R.id.composition_video_link),
                requireChildView(R.id.first_row_barrier)
        )
        titleTextView = binding.title
    }

    // Looks up a view of the inflated layout and fails when the layout lacks it
    private fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Picks the link color and icon by substring; a URL that matches neither keeps what the layout
     * inflated.
     */
    private fun setCompositionVideoGuide(url: String) {
        when {
            url.contains("youtube.com") -> binding.videoLink.apply {
                setTextColor(getColor(context, R.color.youtubeRed))
                binding.videoIcon.setImageDrawable(getDrawable(context, R.drawable.ic_youtube))
            }

            url.contains("twitch.com") -> binding.videoLink.apply {
                setTextColor(getColor(context, R.color.twitchPurple))
                binding.videoIcon.setImageDrawable(getDrawable(context, R.drawable.ic_twitch))
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLikeIconClick(view: View) {
        // The callback receives the state before the toggle, for example false when the user is
        // liking the guide. Then isLiked flips and the observer updates the display.
        onLikeChanged(isLiked)
        isLiked = !isLiked
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLikesClick(view: View) {
        onLikeChanged(isLiked)
        isLiked = !isLiked
    }

    override fun hideTitle() {
        // Fills every header field from the guide; when an optional field is null, its view is
        // hidden instead of left blank.
        with(item.guide) {
            setPadding(
                    ViewUtils.dpToPx(context, 16),
                    0,
                    ViewUtils.dpToPx(context, 16),
                    0
            )
            binding.title.text = item.title
            binding.compositionPatch.text = context.getString(R.string.PatchIndicator, patchTft.patchCode)
            if (tier != null) binding.compositionTier.setTier(tier)
            else ViewUtils.hide(binding.compositionTier)

            if (rollingStrategy != null) binding.compositionRollingStrategy.setRollingStrategy(rollingStrategy)
            else ViewUtils.hide(binding.compositionRollingStrategy)

            if (author != null) {
                binding.compositionAuthor.text = context.getString(R.string.ByAuthorTitle, author)
                binding.compositionAuthor.setOnClickListener { onAuthorClick(author) }
            } else ViewUtils.hide(binding.compositionAuthor)
            if (videoGuideUrl != null) {
                ViewUtils.show(binding.compositionVideo)
                setCompositionVideoGuide(videoGuideUrl)
                binding.videoIcon.setOnClickListener { onVideoClick(videoGuideUrl) }
                binding.videoLink.setOnClickListener { onVideoClick(videoGuideUrl) }
            } else ViewUtils.hide(binding.compositionVideo)
            // Shows the guide's stored count; later toggles recompute the count in
            // LikedStateObserver relative to this value.
            binding.likes.text = context.getString(R.string.LikesLabel, likes)
            binding.likesIcon.setOnClickListener(::onLikeIconClick)
            binding.likes.setOnClickListener(::onLikesClick)
            // Qualified because inside with(item.guide) the bare name would resolve to
            // guide.isLiked, and the view's own state can differ from it after toggles.
            if (this@CompositionHeaderView.isLiked) {
                binding.likesIcon.setImageDrawable(getDrawable(context, R.drawable.ic_health))
                binding.likesIcon.setColorFilter(getColor(context, R.color.secondary))
            } else {
                binding.likesIcon.setImageDrawable(getDrawable(context, R.drawable.ic_health_outline))
                binding.likesIcon.clearColorFilter()
            }

        }
    }

    companion object
}
