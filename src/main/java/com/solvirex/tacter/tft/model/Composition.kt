/*
 * Describes a team composition as Moshi-mapped, Java-serializable data. Only tier and author may
 * be null; every other field is required when decoding.
 */
package com.solvirex.tacter.tft.model

import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerV2Dto
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Composition(
        val compositionPk: String,
        val name: String,
        val tier: Tier?,
        val champions: List<CompositionChampion>,
        val set: SetTft,
        val patch: PatchTft,
        val traits: List<TraitCount>,
        val metaInfoBadges: List<TierChange>,
        val updatedAt: String,
        val likes: Int,
        val isLiked: Boolean,
        val author: Author?
) : Serializable {
        /**
         * Author is Serializable as well, so an Author can travel inside a serialized Composition.
         */
        @JsonClass(generateAdapter = true)
        data class Author(
                val username: String,
                val summoner: TFTSummonerV2Dto?
        ) : Serializable
}
