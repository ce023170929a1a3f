/*
 * Converts the Data member of a ChampionAlternatives section, which holds an alternatives list and
 * a level9 champion list, to and from JSON. Both lists are optional: fromJson leaves each one null
 * when its key is absent or holds JSON null, so an empty object {} is valid input. Each list is
 * converted element by element through the adapters Moshi supplies for
 * ApiCompositionChampionAlternativesDto and ApiChampionDto.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiCompositionDetailsSectionDto_ChampionAlternatives_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.ChampionAlternatives.Data>() {
    /**
     * Index 0 is alternatives and index 1 is level9, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alternatives",
        "level9")

    private val alternativesAdapter: JsonAdapter<List<ApiCompositionChampionAlternativesDto>> =
        moshi.adapter<List<ApiCompositionChampionAlternativesDto>>(Types.newParameterizedType(List::class.java,
        ApiCompositionChampionAlternativesDto::class.java), emptySet(), "alternatives")

    /**
     * Named for its JSON key; fromJson stores its result in the local champions, which is then
     * passed as the level9 argument.
     */
    private val level9Adapter: JsonAdapter<List<ApiChampionDto>> =
        moshi.adapter<List<ApiChampionDto>>(Types.newParameterizedType(List::class.java, ApiChampionDto::class.java),
        emptySet(), "level9")

    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.ChampionAlternatives.Data")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.ChampionAlternatives.Data {
        var alternatives: List<ApiCompositionChampionAlternativesDto>? = null
        var champions: List<ApiChampionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Neither list is null-checked, unlike the required members in the other adapters
                // here, so a null or absent list is passed on as null.
                0 -> alternatives = alternativesAdapter.fromJson(reader)
                1 -> champions = level9Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"level9":[]} gives alternatives = null and level9 = an empty list.
        return ApiCompositionDetailsSectionDto.ChampionAlternatives.Data(
            alternatives = alternatives,
            level9 = champions
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.ChampionAlternatives.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alternatives")
        alternativesAdapter.toJson(writer, value.alternatives)
        writer.name("level9")
        // Null lists are passed to the list adapters as null, and the writer's serializeNulls
        // setting decides whether the key appears in the output.
        level9Adapter.toJson(writer, value.level9)
        writer.endObject()
    }
}
