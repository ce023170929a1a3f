/*
 * Binds one composition to a list row: its name, tier, relative update time, patch, author rank,
 * as many trait icons as half the screen width fits, its champions and its like count. The views
 * are looked up once in the constructor, and construction fails fast if any is missing; bind then
 * fills them each time the holder is reused. A like tap toggles a local isLiked whose observer
 * redraws the heart and count from values bind stored, then reports the change through
 * onLikeChanged. Clicks on the row, the likes text and one image open the composition, and share
 * passes its name and key.
 */
package compositionlist

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.customviews.ChampionListItemsAndLevelView
import com.solvirex.tacter.tft.commons.customviews.TierLabelView
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.TraitCount
import app.composition.ui.ToolbarContentBinding
import utils.findChildViewById
import images.loadImage
import app.recycler.ItemViewHolder
import app.ui.util.RankIconMapper
import compositionlist.toTftSummonerLeague
import extensions.dpToPx
import views.setSize
import views.setVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.properties.Delegates

class CompositionViewHolder(
    view: View,
    private val championsPerRow: Int,
    val onCompositionClick: (Composition) -> Unit,
    private val onLikeChanged: (compositionId: String, isLiked: Boolean) -> Unit,
    private val onShare: (compositionName: String, compositionId: String) -> Unit,
) : ItemViewHolder<Composition>(view) {
    /**
     * Resolved once per holder, so every bind reuses the same view references; construction throws
     * if the row layout lacks any expected id.
     */
    private val binding = findBinding(view)

    /**
     * The quoted 'Z' is matched as literal text, so the formatter's time zone is set to UTC
     * explicitly.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * initialLikes and initiallyLiked must be set before isLiked. Assigning isLiked runs its
     * observer, and that observer computes the shown count from those two fields. The count it
     * writes is then replaced further down by the formatted likes text.
     */
    override fun bind(item: Composition) {
        val composition = item as Composition
        initialLikes = composition.likes
        initiallyLiked = composition.isLiked
        isLiked = composition.isLiked

        // The row's views under the names this holder uses; the binding keeps them in its shared
        // fields, typed by the second constructor's parameters.
        val root = binding.root as ConstraintLayout
        val inputLayoutOne = binding.inputLayoutOne as TierLabelView
        val positiveButton = binding.positiveButton as Group
        val negativeButton = binding.negativeButton as ImageView
        val inputLayoutTwo = binding.inputLayoutTwo as LinearLayout
        val bottomImagesContainer = binding.inputOne as ChampionListItemsAndLevelView
        val first = binding.inputTwo as ImageView
        val likes = binding.extraText
        val likesIcon = binding.actionText as ImageView
        val share = binding.captionText

        with(binding) {

            footerText.text = composition.name

            // The tier label shows only when the composition has a tier; a null tier hides the
            // label and leaves its previous content as it was.
            composition.tier.let {
                inputLayoutOne.setVisible(it != null)

                it?.let { tier ->
                    inputLayoutOne.setTier(tier)
                }
            }

            // updatedAt is parsed as a UTC timestamp and shown relative to now, with a day as the
            // smallest unit; a null parse result falls back to the current time.
            valueText.text = DateUtils.getRelativeTimeSpanString(
                (dateFormat.parse(composition.updatedAt) ?: Date()).time,
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS
            ).toString()

            labelText.text = root.context.getString(R.string.PatchIndicator, composition.patch.patchCode)

            // The author group shows only when there is an author; with no author, the hidden
            // author texts and icon keep whatever an earlier bind put there.
            positiveButton.setVisible(composition.author != null)
            composition.author?.apply {
                subtitleText.text = username
                // Only the first league of the author's summoner is used. A missing summoner or an
                // empty list leaves summonerLeague null, which gives the unranked text and
                // whatever icon RankIconMapper returns for null.
                val summonerLeague = summoner?.leagues?.firstOrNull()?.toTftSummonerLeague()
                 val tierValue = summonerLeague?.tier?.lowercase()
                // A tier such as "GOLD" becomes "gold" and then "Gold".
                titleText.text = tierValue?.capitalize()
                    ?: root.context.getString(R.string.LOLRank_UNRANKED)

                negativeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        RankIconMapper.getIconResId(summonerLeague)
                    )
                )
            }

            //Traits
            val context = root.context
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val density = displayMetrics.density

            // maxTraits is how many 28 dp icon slots fit in half the screen. At 1080 px wide and
            // density 3.0, that is 540 px, or 180 dp, and 180 / 28 truncates to 6.
            val availableWidth = screenWidth * 0.5
            val iconSize = 28
            val maxTraits = (availableWidth / density / iconSize).toInt()

            // Limpiar iconos anteriores
            inputLayoutTwo.removeAllViews()

            // Agregar traits dinámicamente
            for ((index, trait) in composition.traits.withIndex()) {
                // Traits at indices below maxTraits always get an icon, the trait at index
                // maxTraits is handled below, and later indices are dropped; with maxTraits 6,
                // traits 0 to 5 are drawn here.
                if (index in 0 until maxTraits) {
                    val traitIcon = createTraitIcon(root, trait)
                    inputLayoutTwo.addView(traitIcon)
                } else if (index == maxTraits) {
                    // The slot at maxTraits shows a more marker only when at least two traits
                    // would be left out. With maxTraits 6, seven traits draw all seven icons,
                    // while eight or more draw six icons and the marker.
                    if (composition.traits.size > maxTraits + 1) {
                        val moreImage = ImageView(root.context).apply {
                            setImageResource(R.drawable.ic_more_items)
                            setSize(20, 20)

                            // The cast needs setSize to have given the view LinearLayout params,
                            // since a new ImageView starts with none; the right margin spaces the
                            // marker from its neighbour.
                            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                            layoutParams.setMargins(0, 0, dpToPx(this.context, 8), 0)
                        }
                        inputLayoutTwo.addView(moreImage)
                    } else {
                        val traitIcon = createTraitIcon(root, trait)
                        inputLayoutTwo.addView(traitIcon)
                    }
                }
            }


            // From 10,000 up, the count is shown in whole thousands with integer division, so
            // 12,345 becomes "12K" while 9,999 stays "9999".
            likes.text = if (composition.likes >= 10_000) {
                "${(composition.likes / 1_000)}K" // Formatear a "10K" cuando sea mayor o igual a 10,000
            } else {
                composition.likes.toString()
            }
            // Sets the heart and text colour from the composition's liked state, matching what the
            // isLiked observer drew earlier in this bind.
            if (composition.isLiked) {
                likesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_health))
                likesIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.secondary))
                likes.setTextColor(ContextCompat.getColor(root.context, R.color.secondary))
            } else {
                likesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_health_outline))
                likesIcon.clearColorFilter()
                likes.setTextColor(ContextCompat.getColor(root.context, R.color.ligthGray))
            }

            // Each tap flips isLiked, so the observer redraws the heart and count, and then the
            // new state goes out with the composition's key. The listener captures this bind's
            // composition and is replaced on the next bind.
            likesIcon.setOnClickListener {
                isLiked = !isLiked
                onLikeChanged(composition.compositionPk, isLiked)
            }

            likes.setOnClickListener {
                onCompositionClick(composition)
            }

            first.setOnClickListener {
                onCompositionClick(composition)
            }

            share.setOnClickListener {
                onShare(composition.name, composition.compositionPk)
            }

            // championsPerRow is fixed for the holder and is handed to the champion view together
            // with the list.
            bottomImagesContainer.setChampions(composition.champions, championsPerRow)

            root.setOnClickListener {
                onCompositionClick(composition)
            }
        }
    }

    /**
     * Builds a trait icon loaded from iconURL, sized like the more marker and with the same right
     * margin, so spacing stays even.
     */
    private fun createTraitIcon(view: View, count: TraitCount): ImageView {
        return ImageView(view.context).apply {
            loadImage(count.iconURL)
            setSize(20, 20)

            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, dpToPx(context, 8), 0)

            // Tints the icon only when the active effect has a color. The string must be one
            // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException;
            // without an effect color, the icon keeps its loaded colors.
            count.currentEffect?.color?.let { imageTintList = ColorStateList.valueOf(Color.parseColor(it)) }

        }
    }

    /**
     * Liked state and count as of the last bind. The observer counts from these values, so
     * repeated taps switch between two values instead of drifting.
     */
    private var initiallyLiked = false
    private var initialLikes = 0

    /**
     * Runs on every assignment, not only on changes. Example: with initialLikes 5 and not
     * initially liked, the text is "6" when liked and "5" when unliked; if initially liked with 5,
     * it is "5" and "4".
     */
    private var isLiked by Delegates.observable(false) { _, _, newValue ->
        val root = binding.root as ConstraintLayout
        val likes = binding.extraText
        val likesIcon = binding.actionText as ImageView
        with(binding) {
            if (newValue) {
                likesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_health))
                likesIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.secondary))
                likes.setTextColor(ContextCompat.getColor(root.context, R.color.secondary))
                likes.text = (if (initiallyLiked) initialLikes else initialLikes + 1).toString()
            } else {
                likesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_health_outline))
                likesIcon.clearColorFilter()
                likes.setTextColor(ContextCompat.getColor(root.context, R.color.ligthGray))
                likes.text = (if (!initiallyLiked) initialLikes else initialLikes - 1).toString()
            }
        }
    }

    /**
     * Looks up each of the row's seventeen views by id inside the given row view.
     */
    private fun findBinding(view: View): ToolbarContentBinding {
        val authorGroup: Group? = findChildViewById(view, R.id.author_group)
        val authorLeague: TextView? = findChildViewById(view, R.id.author_league)
        val authorLeagueIcon: ImageView? = findChildViewById(view, R.id.author_league_icon)
        val authorName: TextView? = findChildViewById(view, R.id.author_name)
        val authorTierBarrier: Barrier? = findChildViewById(view, R.id.author_tier_barrier)
        val bottomImagesContainer: ChampionListItemsAndLevelView? = findChildViewById(view, R.id.bottomImagesContainer)
        val compositionPatch: TextView? = findChildViewById(view, R.id.composition_patch)
        val compositionTitle: TextView? = findChildViewById(view, R.id.composition_title)
        val firstSeparator: ImageView? = findChildViewById(view, R.id.first_separator)
        val lastUpdated: TextView? = findChildViewById(view, R.id.last_updated)
        val likes: TextView? = findChildViewById(view, R.id.likes)
        val likesIcon: ImageView? = findChildViewById(view, R.id.likes_icon)
        val secondSeparator: ImageView? = findChildViewById(view, R.id.second_separator)
        val shareText: TextView? = findChildViewById(view, R.id.share)
        val shareIcon: ImageView? = findChildViewById(view, R.id.share_icon)
        val tierText: TierLabelView? = findChildViewById(view, R.id.tierText)
        val traitsList: LinearLayout? = findChildViewById(view, R.id.traits_list)

        // Verificar si alguno es null y lanzar excepción (como lo hace ViewBinding por defecto)
        val nullViews = listOf(
            R.id.author_group to authorGroup,
            R.id.author_league to authorLeague,
            R.id.author_league_icon to authorLeagueIcon,
            R.id.author_name to authorName,
            R.id.author_tier_barrier to authorTierBarrier,
            R.id.bottomImagesContainer to bottomImagesContainer,
            R.id.composition_patch to compositionPatch,
            R.id.composition_title to compositionTitle,
            R.id.first_separator to firstSeparator,
            R.id.last_updated to lastUpdated,
            R.id.likes to likes,
            R.id.likes_icon to likesIcon,
            R.id.second_separator to secondSeparator,
            R.id.share to shareText,
            R.id.share_icon to shareIcon,
            R.id.tierText to tierText,
            R.id.traits_list to traitsList
        ).filter { it.second == null }

        // The message names only the first missing id, by its full resource name.
        if (nullViews.isNotEmpty()) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(nullViews.first().first)}")
        }

        // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
        // Arguments must follow the binding constructor's parameter order, because several share a
        // type and a swap would still compile.
        return ToolbarContentBinding(
            view as ConstraintLayout,
            authorGroup!!, // Usamos !! porque ya validamos que no sean null
            authorLeague!!,
            authorLeagueIcon!!,
            authorName!!,
            authorTierBarrier!!,
            bottomImagesContainer!!,
            compositionPatch!!,
            compositionTitle!!,
            firstSeparator!!,
            lastUpdated!!,
            likes!!,
            likesIcon!!,
            secondSeparator!!,
            shareText!!,
            shareIcon!!,
            tierText!!,
            traitsList!!
        )
    }
}
