/*
 * Converts between JSON objects and ApiCompositionDetailsSectionDto.Header.Data, the type the
 * Header adapter's dataAdapter handles under "data". Eight keys are recognised. author,
 * videoGuideURL, rollingStrategy, tier and authorId may be absent or null and are passed on as
 * read, while likes, isLiked and patch must be present and non-null. Unlike the Header adapter, it
 * tracks no default mask, so every parameter goes straight to the constructor. toJson writes a
 * non-null value in the order of the options list.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.model.PatchTft
import com.solvirex.tacter.tft.model.RollingStrategy
import com.solvirex.tacter.tft.model.Tier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonbool.JsonBooleanWriter
import app.json.util.JsonValueWriter

class ApiCompositionDetailsSectionDto_Header_DataJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiCompositionDetailsSectionDto.Header.Data>() {
    /**
     * Each name's index here is its branch number in fromJson, from author at 0 to patch at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "videoGuideURL", "rollingStrategy",
            "tier", "authorId", "likes", "isLiked", "patch")
    /**
     * Shared by author, videoGuideURL and authorId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "author"
    )

    /**
     * rollingStrategy, tier and patch use whatever adapters Moshi provides for RollingStrategy,
     * Tier and PatchTft, so their JSON form is decided there, not in this class.
     */
    private val rollingStrategyAdapter: JsonAdapter<RollingStrategy> =
        moshi.adapter(
            RollingStrategy::class.java, emptySet(), "rollingStrategy")

    private val tierAdapter: JsonAdapter<Tier> =
        moshi.adapter(
            Tier::class.java, emptySet(), "tier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "likes"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isLiked"
    )

    private val patchAdapter: JsonAdapter<PatchTft> =
        moshi.adapter(
            PatchTft::class.java, emptySet(), "patch")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ApiCompositionDetailsSectionDto.Header.Data" + ")"
    }

    /**
     * Example: {"likes":3,"isLiked":true,"patch":{...}} yields a Data whose five nullable fields
     * are null. Dropping "likes" throws missingProperty only after endObject, while "likes":null
     * throws unexpectedNull as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.Header.Data {
        var author: String? = null
        var videoGuideURL: String? = null
        var rollingStrategy: RollingStrategy? = null
        var tier: Tier? = null
        var authorId: String? = null
        var likes: Int? = null
        var isLiked: Boolean? = null
        var patch: PatchTft? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> author = stringAdapter.fromJson(reader)
                1 -> videoGuideURL = stringAdapter.fromJson(reader)
                // rollingStrategy and tier take whatever their adapters return, including null,
                // with no check.
                2 -> rollingStrategy = rollingStrategyAdapter.fromJson(reader)
                3 -> tier = tierAdapter.fromJson(reader)
                4 -> authorId = stringAdapter.fromJson(reader)
                5 -> {
                    likes = intAdapter.fromJson(reader)
                    if (likes == null) {
                        throw Util.unexpectedNull(
                            "likes",
                            "likes", reader
                        )
                    }
                }

                6 -> {
                    isLiked = booleanAdapter.fromJson(reader)
                    if (isLiked == null) {
                        throw Util.unexpectedNull(
                            "isLiked",
                            "isLiked", reader
                        )
                    }
                }

                7 -> {
                    patch = patchAdapter.fromJson(reader)
                    if (patch == null) {
                        throw Util.unexpectedNull(
                            "patch",
                            "patch", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // All eight values are passed by name, so no reflection or cached constructor is needed.
        // The elvis throws run in the written order, so if both likes and patch are missing, the
        // error names likes.
        return ApiCompositionDetailsSectionDto.Header.Data(
            author = author,
            videoGuideURL = videoGuideURL,
            rollingStrategy = rollingStrategy,
            tier = tier,
            authorId = authorId,
            likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
            isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
            patch = patch ?: throw Util.missingProperty("patch", "patch", reader)
        )
    }

    /**
     * A null value throws NullPointerException; wrap the adapter with nullSafe() to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.Header.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("videoGuideURL")
        stringAdapter.toJson(writer, value.videoGuideURL)
        writer.name("rollingStrategy")
        rollingStrategyAdapter.toJson(writer, value.rollingStrategy)
        writer.name("tier")
        tierAdapter.toJson(writer, value.tier)
        writer.name("authorId")
        stringAdapter.toJson(writer, value.authorId)
        writer.name("likes")
        // After naming "likes", the Int and then the Boolean go to JsonValueWriter and
        // JsonBooleanWriter with the names "isLiked" and "patch"; this method calls writer.name
        // itself only for the first six keys.
        JsonValueWriter.writeNamedInt(value.likes, intAdapter, writer, "isLiked")
        JsonBooleanWriter.writeNamedBoolean(value.isLiked, booleanAdapter, writer, "patch")
        patchAdapter.toJson(writer, value.patch)
        writer.endObject()
    }
}
