/*
 * Converts between JSON objects and Composition values with Moshi, one flat object per
 * composition. The constructor looks up one child adapter per field type from the supplied Moshi,
 * and fromJson and toJson hand each field's value to these. fromJson walks the object's keys
 * through the options table, collects the values into local variables, then checks the required
 * fields and builds the Composition. toJson writes the same twelve keys in a fixed order. The
 * options list and the when branches must stay aligned, since each branch is chosen by its key's
 * position in that list.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON parser class for model Composition
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class CompositionJsonAdapter(moshi: Moshi) : JsonAdapter<Composition>() {
    /**
     * selectName returns each key's position in this list, so "compositionPk" is 0 and "author" is
     * 11; inserting or reordering a name shifts every later index, and the when branches in
     * fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "compositionPk", "name", "tier", "champions", "set", "patch", "traits",
        "metaInfoBadges", "updatedAt", "likes", "isLiked", "author"
    )

    /**
     * One String adapter serves compositionPk, name and updatedAt alike; the field name passed at
     * lookup does not bind it to compositionPk.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "compositionPk")

    private val tierAdapter: JsonAdapter<Tier?> =
        moshi.adapter(Tier::class.java, emptySet(), "tier")

    /**
     * MutableList::class.java maps to java.util.List, so this asks Moshi for a
     * List<CompositionChampion> adapter; traits and metaInfoBadges below are resolved the same
     * way.
     */
    private val championsAdapter: JsonAdapter<List<CompositionChampion>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CompositionChampion::class.java
            ),
            emptySet(),
            "champions"
        )

    private val setAdapter: JsonAdapter<SetTft?> =
        moshi.adapter(SetTft::class.java, emptySet(), "set")

    private val patchAdapter: JsonAdapter<PatchTft?> =
        moshi.adapter(PatchTft::class.java, emptySet(), "patch")

    private val traitsAdapter: JsonAdapter<List<TraitCount>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, TraitCount::class.java),
            emptySet(),
            "traits"
        )

    private val metaInfoBadgesAdapter: JsonAdapter<List<TierChange>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, TierChange::class.java),
            emptySet(),
            "metaInfoBadges"
        )

    private val likesAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "likes")

    private val isLikedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLiked")

    private val authorAdapter: JsonAdapter<Composition.Author?> =
        moshi.adapter(Composition.Author::class.java, emptySet(), "author")

    override fun toString(): String = "GeneratedJsonAdapter(Composition)"

    /**
     * Never returns null: the first step demands an object start, so a JSON null input fails
     * instead of yielding null, and callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun fromJson(reader: JsonReader): Composition? {
        reader.beginObject()
        // Every local starts null to mean "not yet seen"; if a key appears twice, only its later
        // value is kept.
        var compositionPk: String? = null
        var name: String? = null
        var tier: Tier? = null
        var champions: List<CompositionChampion>? = null
        var set_: SetTft? = null
        var patch: PatchTft? = null
        var traits: List<TraitCount>? = null
        var metaInfoBadges: List<TierChange>? = null
        var updatedAt: String? = null
        var likes: Int? = null
        var isLiked: Boolean? = null
        var author: Composition.Author? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not found in options return -1, and both the name and its value are
                    // skipped, so unknown fields in the input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, naming the field; a key that is absent altogether is caught
                    // after the loop instead.
                    compositionPk = stringAdapter.fromJson(reader)
                    if (compositionPk == null) {
                        throw Util.unexpectedNull("compositionPk", "compositionPk", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    // tier and author (branch 11) accept null: no check follows, so a JSON null
                    // leaves the local null and Composition receives it.
                    tier = tierAdapter.fromJson(reader)
                }

                3 -> {
                    champions = championsAdapter.fromJson(reader)
                    if (champions == null) {
                        throw Util.unexpectedNull("champions", "champions", reader)
                    }
                }

                4 -> {
                    set_ = setAdapter.fromJson(reader)
                    // Errors pass the property name set_ and the JSON key set separately; this is
                    // the only field where the two differ.
                    if (set_ == null) {
                        throw Util.unexpectedNull("set_", "set", reader)
                    }
                }

                5 -> {
                    patch = patchAdapter.fromJson(reader)
                    if (patch == null) {
                        throw Util.unexpectedNull("patch", "patch", reader)
                    }
                }

                6 -> {
                    traits = traitsAdapter.fromJson(reader)
                    if (traits == null) {
                        throw Util.unexpectedNull("traits", "traits", reader)
                    }
                }

                7 -> {
                    metaInfoBadges = metaInfoBadgesAdapter.fromJson(reader)
                    if (metaInfoBadges == null) {
                        throw Util.unexpectedNull("metaInfoBadges", "metaInfoBadges", reader)
                    }
                }

                8 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }

                9 -> {
                    // likes and isLiked go through boxed Int and Boolean adapters, so a JSON null
                    // can be detected here before the value is passed to Composition.
                    likes = likesAdapter.fromJson(reader)
                    if (likes == null) {
                        throw Util.unexpectedNull("likes", "likes", reader)
                    }
                }

                10 -> {
                    isLiked = isLikedAdapter.fromJson(reader)
                    if (isLiked == null) {
                        throw Util.unexpectedNull("isLiked", "isLiked", reader)
                    }
                }

                11 -> {
                    author = authorAdapter.fromJson(reader)
                }
            }
        }
        // Only after the whole object has been read can a missing required key be told apart from
        // one that simply appears later.
        reader.endObject()
        // Required fields are checked in declaration order, and only the first absent one is
        // reported: input lacking both name and traits fails with missingProperty for name. tier
        // and author have no check, so their absence yields null.
        return if (compositionPk == null) {
            throw Util.missingProperty("compositionPk", "compositionPk", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (champions == null) {
            throw Util.missingProperty("champions", "champions", reader)
        } else if (set_ == null) {
            throw Util.missingProperty("set_", "set", reader)
        } else if (patch == null) {
            throw Util.missingProperty("patch", "patch", reader)
        } else if (traits == null) {
            throw Util.missingProperty("traits", "traits", reader)
        } else if (metaInfoBadges == null) {
            throw Util.missingProperty("metaInfoBadges", "metaInfoBadges", reader)
        } else if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", reader)
        } else if (likes == null) {
            throw Util.missingProperty("likes", "likes", reader)
        } else if (isLiked == null) {
            throw Util.missingProperty("isLiked", "isLiked", reader)
        } else Composition(
            compositionPk,
            name,
            tier,
            champions,
            set_,
            patch,
            traits,
            metaInfoBadges,
            updatedAt,
            likes,
            isLiked,
            author
        )
    }

    /**
     * Every one of the twelve keys is written in options order, and tier and author are handed to
     * their adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value_: Composition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compositionPk")
        stringAdapter.toJson(writer, value_.compositionPk)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tier")
        tierAdapter.toJson(writer, value_.tier)
        writer.name("champions")
        championsAdapter.toJson(writer, value_.champions)
        writer.name("set")
        setAdapter.toJson(writer, value_.set)
        writer.name("patch")
        patchAdapter.toJson(writer, value_.patch)
        writer.name("traits")
        traitsAdapter.toJson(writer, value_.traits)
        writer.name("metaInfoBadges")
        metaInfoBadgesAdapter.toJson(writer, value_.metaInfoBadges)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)

        writer.name("likes")
        likesAdapter.toJson(writer, value_.likes)
        writer.name("isLiked")
        isLikedAdapter.toJson(writer, value_.isLiked)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.endObject()
    }
}
