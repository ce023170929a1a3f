/*
 * Converts one player's match-detail JSON object to and from LOLMatchDetailPlayerDto through
 * Moshi. The constructor resolves one adapter per value type from the given Moshi instance, and
 * both directions reuse it for every field of that type. fromJson walks the object once, routing
 * each key by its index in options into a nullable local, and builds the DTO only after all
 * fifteen keys have been seen. toJson writes the same fifteen keys in a fixed order.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.solvirex.tacter.tft.lol.data.champions.dtos.LOLMatchChampionDto
import com.solvirex.tacter.tft.lol.data.items.dtos.LOLItemDto
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LOLMatchDetailPlayerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LOLMatchDetailPlayerDto>() {

    /**
     * A key's position here is the index selectName returns, so this order must match the 0 to 14
     * branches in fromJson; inserting a key in the middle would shift every later branch onto the
     * wrong field.
     */
    private val options = JsonReader.Options.of(
        "summoner",
        "role",
        "champion",
        "kills",
        "deaths",
        "assists",
        "creepScore",
        "creepsPerMinute",
        "maxMultikill",
        "goldEarned",
        "damageInflicted",
        "placement",
        "items",
        "spellsIcons",
        "runesIcons",
    )

    private val summonerAdapter: JsonAdapter<LOLSummonerDto> =
        moshi.adapter(LOLSummonerDto::class.java, emptySet(), "summoner")
    private val roleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "role")
    private val championAdapter: JsonAdapter<LOLMatchChampionDto> =
        moshi.adapter(LOLMatchChampionDto::class.java, emptySet(), "champion")
    /**
     * This one primitive-int adapter serves all six integer fields: kills, deaths, assists,
     * creepScore, maxMultikill and placement; the "kills" label passed with the lookup does not
     * limit where it is used.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "kills")
    /**
     * Shared by creepsPerMinute, goldEarned and damageInflicted.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "creepsPerMinute")
    private val itemsAdapter: JsonAdapter<List<LOLItemDto>> =
        moshi.adapter<List<LOLItemDto>>(
            Types.newParameterizedType(List::class.java, LOLItemDto::class.java),
            emptySet(),
            "items"
        )
    /**
     * Shared by both spellsIcons and runesIcons.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "spellsIcons"
        )
    /**
     * Each local stays null until its key is read, so after the loop a null local means only that
     * the key never appeared.
     */
    override fun fromJson(reader: JsonReader): LOLMatchDetailPlayerDto {
        var _summoner: LOLSummonerDto? = null
        var _role: String? = null
        var _champion: LOLMatchChampionDto? = null
        var _kills: Int? = null
        var _deaths: Int? = null
        var _assists: Int? = null
        // Holds the value of the "creepScore" key, index 6.
        var _creeps: Int? = null
        var _creepsPerMinute: Double? = null
        var _maxMultikill: Int? = null
        var _goldEarned: Double? = null
        var _damageInflicted: Double? = null
        var _placement: Int? = null
        var _items: List<LOLItemDto>? = null
        var _spellsIcons: List<String>? = null
        var _runesIcons: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull naming the field instead of being stored,
                // which keeps a null local meaning "absent" rather than "null".
                0 -> _summoner = summonerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summoner", "summoner", reader)
                1 -> _role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                2 -> _champion = championAdapter.fromJson(reader) ?: throw Util.unexpectedNull("champion", "champion", reader)
                3 -> _kills = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kills", "kills", reader)
                4 -> _deaths = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deaths", "deaths", reader)
                5 -> _assists = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assists", "assists", reader)
                6 -> _creeps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creepScore", "creepScore", reader)
                7 -> _creepsPerMinute = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creepsPerMinute", "creepsPerMinute", reader)
                8 -> _maxMultikill = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMultikill", "maxMultikill", reader)
                9 -> _goldEarned = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldEarned", "goldEarned", reader)
                10 -> _damageInflicted = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("damageInflicted", "damageInflicted", reader)
                11 -> _placement = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placement", "placement", reader)
                12 -> _items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                13 -> _spellsIcons = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spellsIcons", "spellsIcons", reader)
                14 -> _runesIcons = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runesIcons", "runesIcons", reader)
                -1 -> {
                    // On a key it does not know, selectName returns -1 without consuming the name.
                    // Skipping both the name and its whole value lets an extra key pass without
                    // error, even when its value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends up just past this object, ready for the
        // caller's next token.
        reader.endObject()
        // The missing-key checks run in argument order, so only the first absent field is
        // reported. For example, an input holding only "role" fails on summoner. An empty object
        // {} fails the same way.
        return LOLMatchDetailPlayerDto(
            summoner = _summoner ?: throw Util.missingProperty("summoner", "summoner", reader),
            role = _role ?: throw Util.missingProperty("role", "role", reader),
            champion = _champion ?: throw Util.missingProperty("champion", "champion", reader),
            kills = _kills ?: throw Util.missingProperty("kills", "kills", reader),
            deaths = _deaths ?: throw Util.missingProperty("deaths", "deaths", reader),
            assists = _assists ?: throw Util.missingProperty("assists", "assists", reader),
            creepScore = _creeps ?: throw Util.missingProperty("creepScore", "creepScore", reader),
            creepsPerMinute = _creepsPerMinute ?: throw Util.missingProperty("creepsPerMinute", "creepsPerMinute", reader),
            maxMultikill = _maxMultikill ?: throw Util.missingProperty("maxMultikill", "maxMultikill", reader),
            goldEarned = _goldEarned ?: throw Util.missingProperty("goldEarned", "goldEarned", reader),
            damageInflicted = _damageInflicted ?: throw Util.missingProperty("damageInflicted", "damageInflicted", reader),
            placement = _placement ?: throw Util.missingProperty("placement", "placement", reader),
            items = _items ?: throw Util.missingProperty("items", "items", reader),
            spellsIcons = _spellsIcons ?: throw Util.missingProperty("spellsIcons", "spellsIcons", reader),
            runesIcons = _runesIcons ?: throw Util.missingProperty("runesIcons", "runesIcons", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LOLMatchDetailPlayerDto?) {
        // A null value throws at once. Callers that must write null need the nullSafe() wrapper
        // that the message names.
        val value_ = java.util.Objects.requireNonNull<LOLMatchDetailPlayerDto>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field is written on each call; none is omitted.
        writer.name("summoner")
        summonerAdapter.toJson(writer, value_.summoner)
        writer.name("role")
        roleAdapter.toJson(writer, value_.role)
        writer.name("champion")
        championAdapter.toJson(writer, value_.champion)
        writer.name("kills")
        intAdapter.toJson(writer, value_.kills)
        writer.name("deaths")
        intAdapter.toJson(writer, value_.deaths)
        writer.name("assists")
        intAdapter.toJson(writer, value_.assists)
        writer.name("creepScore")
        intAdapter.toJson(writer, value_.creepScore)
        writer.name("creepsPerMinute")
        doubleAdapter.toJson(writer, value_.creepsPerMinute)
        writer.name("maxMultikill")
        intAdapter.toJson(writer, value_.maxMultikill)
        writer.name("goldEarned")
        doubleAdapter.toJson(writer, value_.goldEarned)
        writer.name("damageInflicted")
        doubleAdapter.toJson(writer, value_.damageInflicted)
        writer.name("placement")
        intAdapter.toJson(writer, value_.placement)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("spellsIcons")
        stringListAdapter.toJson(writer, value_.spellsIcons)
        writer.name("runesIcons")
        stringListAdapter.toJson(writer, value_.runesIcons)
        writer.endObject()
    }

    /**
     * The capacity of 45 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LOLMatchDetailPlayerDto")
        append(')')
    }
}
