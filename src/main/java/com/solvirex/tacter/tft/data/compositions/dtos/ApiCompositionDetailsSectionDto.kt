/*
 * Models the sections of a composition-details response as one sealed family of DTOs, decoded
 * polymorphically by Moshi and then turned into domain CompositionSection values. Every subclass
 * shares the title, subtitle, index and onlyPaid fields from the base class and holds its own
 * nested Data payload. Its toSection override copies the shared fields and converts the payload
 * through the toChampion, toItem and toTrait mapping extensions. Decoding has to finish first;
 * toSection keeps no state, so it can be called any number of times on the same DTO.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import app.tft.comp.ChampionKey
import app.tft.comp.CompositionChampionAlternatives
import app.tft.comp.CompositionSection
import app.tft.comp.CompositionSection.AlternativesSection
import app.tft.comp.CompositionSection.BoardsSection
import app.tft.comp.CompositionSection.ChampionsSection
import app.tft.comp.CompositionSection.GuideSection
import app.tft.comp.CompositionSection.ItemsSection
import app.tft.comp.CompositionSection.LevelNineSection
import app.tft.comp.CompositionSection.SummarySection
import app.tft.comp.CompositionSection.TextSection
import app.tft.comp.CompositionSection.TraitsSection
import app.tft.comp.ItemAlternativesForChampion
import app.tft.comp.ItemPriority
import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.solvirex.tacter.tft.model.PatchTft
import com.solvirex.tacter.tft.model.RollingStrategy
import com.solvirex.tacter.tft.model.Tier
import com.solvirex.tacter.tft.model.TraitCount
import com.squareup.moshi.JsonClass
import mapping.toChampion
import mapping.toItem
import mapping.toTrait

/**
 * The "sealed:type" generator asks Moshi codegen for a sealed-class adapter that reads a "type"
 * label in the JSON to pick which subclass to build.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class ApiCompositionDetailsSectionDto(
    val title: String?,
    val subtitle: String?,
    val index: Int,
    val onlyPaid: Boolean
) {

    /**
     * Each subclass returns a different CompositionSection variant, for example Header becomes
     * GuideSection and CompositionCounters becomes SummarySection, so callers can handle the
     * resulting list by domain type alone.
     */
    abstract fun toSection(): CompositionSection

    @JsonClass(generateAdapter = true)
    class Header(
        title: String?,
        subtitle: String? = null,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * GuideSection.Data takes its arguments by position, and patch comes before likes here
         * even though the DTO declares it after isLiked, so reordering either constructor would
         * silently mismatch values.
         */
        override fun toSection(): CompositionSection {
            return GuideSection(
                title, subtitle, index, onlyPaid,
                GuideSection.Data(
                    data.author,
                    data.videoGuideURL,
                    data.rollingStrategy,
                    data.tier,
                    data.authorId,
                    data.patch,
                    data.likes,
                    data.isLiked
                )
            )
        }

        /**
         * likes, isLiked and patch are non-nullable with no defaults, so the generated adapter
         * fails decoding when any of them is missing or null, while the other fields accept null.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            val author: String?,
            val videoGuideURL: String?,
            val rollingStrategy: RollingStrategy?,
            val tier: Tier?,
            val authorId: String?,
            val likes: Int,
            val isLiked: Boolean,
            val patch: PatchTft
        )
    }

    /**
     * Core has no title parameter and always passes null to the base class, and the TraitsSection
     * it produces takes no title either.
     */
    @JsonClass(generateAdapter = true)
    class Core(
        index: Int,
        subtitle: String? = null,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(null, subtitle, index, onlyPaid) {

        /**
         * The traits list is passed through unchanged because it is already a domain type; only
         * the champions go through toChampion.
         */
        override fun toSection(): CompositionSection {
            return TraitsSection(
                index, subtitle, onlyPaid,
                TraitsSection.Data(
                    data.traits,
                    data.champions.map { it.toChampion() }
                )
            )
        }


        @JsonClass(generateAdapter = true)
        data class Data(
            val traits: List<TraitCount>,
            val champions: List<ApiChampionDto>
        )
    }

    @JsonClass(generateAdapter = true)
    class BoardV2(
        title: String?,
        subtitle: String? = null,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * Each API board becomes a flat list of 28 ChampionKey slots, with every slot that has no
         * positioning entry left as UnassignedChampion.
         */
        override fun toSection(): CompositionSection {
            return BoardsSection(
                title, subtitle, index, onlyPaid,
                BoardsSection.Data(
                    data.boards.map { board ->
                        // Fixed 28 board slots, filled by each champion's 1-based position label
                        val champions = MutableList<ChampionKey>(28) { ChampionKey.UnassignedChampion }.apply {
                            // Labels are 1-based, so label 1 fills index 0 and label 28 fills
                            // index 27; a label outside 1 to 28 throws IndexOutOfBoundsException,
                            // and when two entries share a label the later one overwrites the
                            // earlier.
                            board.positioning.forEach {
                                this[it.position.label - 1] = ChampionKey.ChampionEntry(
                                    championPk = it.champion.championPk,
                                    iconUrl = it.champion.iconURL
                                )
                            }
                        }
                        // toList gives BoardsSection a read-only List rather than the MutableList
                        // built above.
                        BoardsSection.Board(
                            champions.toList(),
                            board.subtitle
                        )
                    }
                )
            )
        }

        @JsonClass(generateAdapter = true)
        data class Data(
            val boards: List<Board>
        )

        @JsonClass(generateAdapter = true)
        data class Board(
            val positioning: List<Positioning>,
            val subtitle: String?
        )

        @JsonClass(generateAdapter = true)
        data class Positioning(
            val champion: ApiChampionDto,
            val position: Position
        )

        /**
         * label is the only field read from a position, and it is used directly as the slot
         * number.
         */
        @JsonClass(generateAdapter = true)
        data class Position(
            val label: Int
        )
    }

    @JsonClass(generateAdapter = true)
    class ItemPrioritization(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * Each ItemPriority keeps the API-supplied index and maps both the base item and the
         * combined item to domain items.
         */
        override fun toSection(): CompositionSection {
            return ItemsSection(
                title, subtitle, index, onlyPaid,
                ItemsSection.Data(
                    data.items.map { ItemPriority(it.index, it.baseItem.toItem(), it.combinedItem.toItem()) }
                )
            )
        }

        /**
         * Item order in the section follows the order of this list; the index field on each entry
         * is copied as it is and is not used for sorting.
         */
        @JsonClass(generateAdapter = true)
        data class Data(val items: List<ApiItemPriorityDto>)
    }

    @JsonClass(generateAdapter = true)
    class EarlyGame(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * The champions keep their API order and are mapped one by one into a ChampionsSection.
         */
        override fun toSection(): CompositionSection {
            return ChampionsSection(
                title, subtitle, index, onlyPaid,
                ChampionsSection.Data(
                    data.champions.map { it.toChampion() }
                )
            )
        }

        @JsonClass(generateAdapter = true)
        data class Data(val champions: List<ApiChampionDto>)
    }

    @JsonClass(generateAdapter = true)
    class ItemAlternatives(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        override fun toSection(): CompositionSection {
            return AlternativesSection(
                title, subtitle, index, onlyPaid,
                AlternativesSection.Data(
                    data.alternatives.map {
                        // One entry per champion pairs the mapped champion with its alternative
                        // items, keeping the order of both lists.
                        ItemAlternativesForChampion(
                            it.champion.toChampion(),
                            it.items.map { item -> item.toItem() }
                        )
                    }
                )
            )
        }

        @JsonClass(generateAdapter = true)
        data class Data(val alternatives: List<ApiItemAlternativesForChampionDto>)
    }

    @JsonClass(generateAdapter = true)
    class ChampionAlternatives(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * Both payload lists are nullable, and the safe calls carry null through, so an absent
         * field becomes null in LevelNineSection while an empty array becomes an empty list.
         */
        override fun toSection(): CompositionSection {
            return LevelNineSection(
                title, subtitle, index, onlyPaid,
                LevelNineSection.Data(
                    data.alternatives?.map {
                        // championsInComp and possibleChampions are mapped separately, so the two
                        // lists in one entry can differ in length.
                        CompositionChampionAlternatives(
                            it.championsInComp.map { champ -> champ.toChampion() },
                            it.possibleChampions.map { champ -> champ.toChampion() }
                        )
                    },
                    data.level9?.map { champ -> champ.toChampion() }
                )
            )
        }
        @JsonClass(generateAdapter = true)
        data class Data(
            val alternatives: List<ApiCompositionChampionAlternativesDto>?,
            val level9: List<ApiChampionDto>?
        )
    }

    @JsonClass(generateAdapter = true)
    class CompositionCounters(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        override fun toSection(): CompositionSection {
            // Champions, items and traits are mapped separately in their own orders; the shared
            // lambda name has no effect on which mapper runs.
            return SummarySection(
                title, subtitle, index, onlyPaid,
                SummarySection.Data(
                    data.champions.map { champ -> champ.toChampion() },
                    data.items.map { champ -> champ.toItem() },
                    data.traits.map { champ -> champ.toTrait() }
                )
            )
        }

        /**
         * Items and traits reuse the nested item and trait DTOs from ApiChampionDto, so they go
         * through the same toItem and toTrait mappers as champion data.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            val champions: List<ApiChampionDto>,
            val items: List<ApiChampionDto.ApiItemDto>,
            val traits: List<ApiChampionDto.ApiTraitDto>
        )
    }

    @JsonClass(generateAdapter = true)
    class TextBlock(
        title: String?,
        subtitle: String?,
        index: Int,
        onlyPaid: Boolean,
        val data: Data
    ) : ApiCompositionDetailsSectionDto(title, subtitle, index, onlyPaid) {

        /**
         * Only title, index and onlyPaid are passed on; the subtitle is decoded but not passed to
         * TextSection.
         */
        override fun toSection(): CompositionSection {
            return TextSection(
                title, index, onlyPaid,
                TextSection.Data(data.text)
            )
        }

        /**
         * text is required, so a text block with a missing or null text fails decoding instead of
         * producing an empty section.
         */
        @JsonClass(generateAdapter = true)
        data class Data(val text: String)
    }
}
