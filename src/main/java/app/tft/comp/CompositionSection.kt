/*
 * Models the kinds of section a composition details screen can hold as a sealed hierarchy, so a
 * when over CompositionSection can be exhaustive without an else branch. Each subclass forwards
 * title, subtitle, priority and expanded to the base and adds its own payload in a nested Data
 * class. Some subclasses fix base values instead of taking them: TextSection has no subtitle,
 * TraitsSection has no title, and DividerSection passes null for both and false for expanded.
 */
package app.tft.comp

import com.solvirex.tacter.tft.model.PatchTft
import com.solvirex.tacter.tft.model.RollingStrategy
import com.solvirex.tacter.tft.model.Tier
import com.solvirex.tacter.tft.model.TraitCount

/**
 * The subclasses are plain classes, not data classes, so they compare by reference, while each
 * nested Data compares by value.
 */
sealed class CompositionSection(
    val title: String?,
    val subtitle: String?,
    val priority: Int,
    val expanded: Boolean,
) {
    class TextSection(
        title: String?,
        priority: Int,
        expanded: Boolean,
        val content: Data
    ) : CompositionSection(title, null, priority, expanded) {
        data class Data(
            val text: String
        )
    }

    class LevelNineSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val levelNine: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val alternatives: List<CompositionChampionAlternatives>?,
            val level9: List<Champion>?
        )
    }

    class SummarySection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val summary: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val champions: List<Champion>?,
            val items: List<Champion.Item>?,
            val traits: List<Champion.Trait>?
        )
    }

    class BoardsSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val boards: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val boards: List<Board>
        )

        /**
         * This Board is nested and differs from the top-level Board in this package; inside
         * BoardsSection the bare name resolves to this one.
         */
        data class Board(
            val positioning: List<ChampionKey>,
            val subtitle: String?
        )
    }

    /**
     * This constructor puts priority before subtitle, unlike the other sections, so positional
     * calls must follow this order.
     */
    class TraitsSection(
        priority: Int,
        subtitle: String?,
        expanded: Boolean,
        val traits: Data
    ) : CompositionSection(null, subtitle, priority, expanded) {
        data class Data(
            val traits: List<TraitCount>,
            val champions: List<Champion>,
        )
    }

    class ChampionsSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val champions: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val champions: List<Champion>
        )
    }

    class ItemsSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val items: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val items: List<ItemPriority>
        )
    }

    class AlternativesSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val alternatives: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        data class Data(
            val alternatives: List<ItemAlternativesForChampion>
        )
    }

    class GuideSection(
        title: String?,
        subtitle: String?,
        priority: Int,
        expanded: Boolean,
        val guide: Data
    ) : CompositionSection(title, subtitle, priority, expanded) {
        /**
         * patchTft, likes and isLiked are required, while the other guide fields can be null.
         */
        data class Data(
            val author: String?,
            val videoGuideUrl: String?,
            val rollingStrategy: RollingStrategy?,
            val tier: Tier?,
            val authorId: String?,
            val patchTft: PatchTft,
            val likes: Int,
            val isLiked: Boolean
        )
    }

    /**
     * A divider carries no title, subtitle or payload and is always created collapsed.
     */
    class DividerSection(
        priority: Int
    ) : CompositionSection(null, null, priority, false)
}
