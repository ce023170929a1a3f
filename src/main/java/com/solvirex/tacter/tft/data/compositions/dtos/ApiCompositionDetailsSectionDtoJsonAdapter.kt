package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes the sealed ApiCompositionDetailsSectionDto by the label in its "type" key: the
 * label picks the subclass, whose own adapter reads the rest of the object (it skips "type"). A
 * missing or unknown label fails with JsonDataException.
 */
public class ApiCompositionDetailsSectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCompositionDetailsSectionDto>() {
    /**
     * Labels and subclasses in the same order; a label's position picks its subclass.
     */
    private val labels: List<String> = listOf(
        "HEADER", "CORE", "BOARD_V2", "ITEM_PRIORITIZATION", "EARLY_GAME", "ITEM_ALTERNATIVES",
        "CHAMPION_ALTERNATIVES", "COMPOSITION_COUNTERS", "TEXT_BLOCK"
    )

    private val subtypes: List<Class<out ApiCompositionDetailsSectionDto>> = listOf(
        ApiCompositionDetailsSectionDto.Header::class.java,
        ApiCompositionDetailsSectionDto.Core::class.java,
        ApiCompositionDetailsSectionDto.BoardV2::class.java,
        ApiCompositionDetailsSectionDto.ItemPrioritization::class.java,
        ApiCompositionDetailsSectionDto.EarlyGame::class.java,
        ApiCompositionDetailsSectionDto.ItemAlternatives::class.java,
        ApiCompositionDetailsSectionDto.ChampionAlternatives::class.java,
        ApiCompositionDetailsSectionDto.CompositionCounters::class.java,
        ApiCompositionDetailsSectionDto.TextBlock::class.java
    )

    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")

    private val labelOptions: JsonReader.Options = JsonReader.Options.of(*labels.toTypedArray())

    private val subtypeAdapters: List<JsonAdapter<ApiCompositionDetailsSectionDto>> =
        subtypes.map { moshi.adapter<ApiCompositionDetailsSectionDto>(it, emptySet(), "type") }

    override fun toString(): String = "GeneratedJsonAdapter(ApiCompositionDetailsSectionDto)"

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto? {
        // The label is looked up on a peeked copy, so the subclass adapter reads the whole object.
        val index = reader.peekJson().use { labelIndex(it) }
        return subtypeAdapters[index].fromJson(reader)
    }

    private fun labelIndex(reader: JsonReader): Int {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(typeOptions) == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            val index = reader.selectString(labelOptions)
            if (index == -1) {
                throw JsonDataException(
                    "Expected one of $labels for key 'type' but found '${reader.nextString()}' at path ${reader.path}"
                )
            }
            return index
        }
        throw JsonDataException("Missing label for type at path ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value_: ApiCompositionDetailsSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val index = subtypes.indexOf(value_.javaClass)
        writer.beginObject()
        writer.name("type").value(labels[index])
        // The subclass adapter writes its own object, flattened into this one after "type".
        val token = writer.beginFlatten()
        subtypeAdapters[index].toJson(writer, value_)
        writer.endFlatten(token)
        writer.endObject()
    }
}
