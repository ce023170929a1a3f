/*
 * Converts ApiChampionDto to and from JSON with Moshi, field by field. Reading matches each key
 * against a fixed name list, decodes the value with a per-type adapter and tracks in a bit mask
 * whether level, the one field with a default, was seen. When it was, the primary constructor is
 * called; otherwise a reflected synthetic constructor that fills in the default is used and cached
 * in a volatile field. Writing emits all ten fields in a fixed order.
 */
package com.solvirex.tacter.tft.data.champions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto.ApiItemDto
import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto.ApiTraitDto
import com.solvirex.tacter.tft.model.Tier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ADAPTER FOR Champion DTO
 */
class ApiChampionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiChampionDto>() {
    /**
     * Filled on the first read that lacks "level"; two threads may both look the constructor up
     * and either stores it, after which later reads skip the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiChampionDto>? = null

    /**
     * selectName returns the index of a key in this list, so the order here must match the branch
     * numbers in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "championPk",
        "championId",
        "name",
        "cost",
        "costColor",
        "level",
        "iconURL",
        "tier",
        "traits",
        "items"
    )
    /**
     * One String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "championPk")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "championId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cost")
    /**
     * Boxed Int type so that level can read and write null, unlike the primitive-backed intAdapter
     * used for cost.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "level")
    private val tierAdapter: JsonAdapter<Tier> = moshi.adapter(Tier::class.java, emptySet(), "tier")
    /**
     * Built from parameterized List types so each element is decoded by the adapter Moshi supplies
     * for the nested DTO.
     */
    private val traitListAdapter: JsonAdapter<List<ApiTraitDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiTraitDto::class.java), emptySet(), "traits")
    private val itemListAdapter: JsonAdapter<List<ApiItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiItemDto::class.java), emptySet(), "items")

    /**
     * Throws if a required field is missing or holds JSON null; when a key appears twice the later
     * value wins, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): ApiChampionDto {
        reader.beginObject()
        // Bit 5 stays set while "level" is absent, so its default value is used
        var mask0 = -1
        var championPk: String? = null
        var championId: Long? = null
        var name: String? = null
        var cost: Int? = null
        var costColor: String? = null
        var level: Int? = null
        var iconURL: String? = null
        var tier: Tier? = null
        var traits: List<ApiTraitDto>? = null
        var items: List<ApiItemDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> championPk = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("championPk", "championPk", reader)
                1 -> championId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("championId", "championId", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> cost = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cost", "cost", reader)
                4 -> costColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costColor", "costColor", reader)
                // Unlike the other fields, a JSON null here is accepted; clearing bit 5 (0x20)
                // marks level as given, so -1 becomes 0xffffffdf.
                5 -> {
                    level = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> iconURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
                7 -> tier = tierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tier", "tier", reader)
                8 -> traits = traitListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("traits", "traits", reader)
                9 -> items = itemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // Equal only when every defaulted field was seen, here just level; for example a body with
        // level 2 leaves mask0 at 0xffffffdf and takes this path, while one without level keeps -1
        // and goes to the else branch.
        if (mask0 == 0xffffffdf.toInt()) {
            if (championPk == null) {
                throw Util.missingProperty("championPk", "championPk", reader)
            }
            if (championId == null) {
                throw Util.missingProperty("championId", "championId", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (cost == null) {
                throw Util.missingProperty("cost", "cost", reader)
            }
            if (costColor == null) {
                throw Util.missingProperty("costColor", "costColor", reader)
            }
            if (iconURL == null) {
                throw Util.missingProperty("iconURL", "iconURL", reader)
            }
            if (tier == null) {
                throw Util.missingProperty("tier", "tier", reader)
            }
            if (traits == null) {
                throw Util.missingProperty("traits", "traits", reader)
            }
            if (items == null) {
                throw Util.missingProperty("items", "items", reader)
            }
            return ApiChampionDto(
                championPk = championPk,
                championId = championId,
                name = name,
                cost = cost,
                costColor = costColor,
                level = level,
                iconURL = iconURL,
                tier = tier,
                traits = traits,
                items = items
            )
        } else {
            // The synthetic defaults constructor fills in the missing parameters
            val localConstructor: Constructor<ApiChampionDto> = this.constructorRef
                ?: ApiChampionDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Tier::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order: the ten fields, then mask0,
            // whose set bit 5 makes the constructor use level's default of null, then null for the
            // marker. Required fields are still checked here.
            return localConstructor.newInstance(
                championPk ?: throw Util.missingProperty("championPk", "championPk", reader),
                championId ?: throw Util.missingProperty("championId", "championId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                cost ?: throw Util.missingProperty("cost", "cost", reader),
                costColor ?: throw Util.missingProperty("costColor", "costColor", reader),
                level,
                iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
                tier ?: throw Util.missingProperty("tier", "tier", reader),
                traits ?: throw Util.missingProperty("traits", "traits", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes the fields in the same order as the options list, passing level to the writer even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ApiChampionDto?) {
        // Rejects a null value; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("championPk")
        stringAdapter.toJson(writer, value.championPk)
        writer.name("championId")
        longAdapter.toJson(writer, value.championId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cost")
        intAdapter.toJson(writer, value.cost)
        writer.name("costColor")
        stringAdapter.toJson(writer, value.costColor)
        writer.name("level")
        integerAdapter.toJson(writer, value.level)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("tier")
        tierAdapter.toJson(writer, value.tier)
        writer.name("traits")
        traitListAdapter.toJson(writer, value.traits)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * Names the DTO this adapter handles, for debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiChampionDto)"
    }
}
