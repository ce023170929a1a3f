/*
 * Converts one team's JSON object to and from LOLMatchTeamDto for Moshi. The constructor resolves
 * one adapter per value type; fromJson and toJson share those adapters across fields of that type.
 * The players list is delegated element by element to whatever adapter this Moshi instance
 * resolves for LOLMatchDetailPlayerDto. fromJson fills nine nullable locals by key index and
 * constructs the DTO only if every key was present. toJson writes all nine keys in a fixed order.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LOLMatchTeamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LOLMatchTeamDto>() {

    /**
     * selectName returns each key's position here, and the 0 to 8 branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bans",
        "winner",
        "dragonsKilled",
        "baronsKilled",
        "turretsDown",
        "inhibitorsDown",
        "totalKills",
        "goldEarned",
        "players"
    )

    /**
     * Reads and writes both bans and dragonsKilled, since both are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "bans"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "winner")

    /**
     * Shared by baronsKilled, turretsDown, inhibitorsDown and totalKills.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "baronsKilled")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "goldEarned")

    /**
     * Each player element goes through Moshi's adapter for LOLMatchDetailPlayerDto, so a fault
     * inside any player aborts the whole team read.
     */
    private val playersAdapter: JsonAdapter<List<LOLMatchDetailPlayerDto>> =
        moshi.adapter<List<LOLMatchDetailPlayerDto>>(
            Types.newParameterizedType(List::class.java, LOLMatchDetailPlayerDto::class.java),
            emptySet(),
            "players"
        )

    /**
     * A null local after the loop can only mean that key was absent, because each branch rejects
     * JSON null before it assigns.
     */
    override fun fromJson(reader: JsonReader): LOLMatchTeamDto {
        var bans: List<String>? = null
        var winner: Boolean? = null
        var dragonsKilled: List<String>? = null
        var baronsKilled: Int? = null
        var turretsDown: Int? = null
        var inhibitorsDown: Int? = null
        var totalKills: Int? = null
        var goldEarned: Double? = null
        var players: List<LOLMatchDetailPlayerDto>? = null

        reader.beginObject()
        // Keys may arrive in any order. A repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null, as in "bans": null, throws unexpectedNull naming bans; an
                    // empty list is accepted.
                    bans = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bans", "bans", reader)
                }
                1 -> {
                    winner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("winner", "winner", reader)
                }
                2 -> {
                    dragonsKilled = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dragonsKilled", "dragonsKilled", reader)
                }
                3 -> {
                    baronsKilled = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baronsKilled", "baronsKilled", reader)
                }
                4 -> {
                    turretsDown = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("turretsDown", "turretsDown", reader)
                }
                5 -> {
                    inhibitorsDown = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inhibitorsDown", "inhibitorsDown", reader)
                }
                6 -> {
                    totalKills = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalKills", "totalKills", reader)
                }
                7 -> {
                    goldEarned = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goldEarned", "goldEarned", reader)
                }
                8 -> {
                    // Any error raised while reading a player propagates out of this call, leaving
                    // no partial team.
                    players = playersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("players", "players", reader)
                }
                -1 -> {
                    // selectName does not consume an unrecognised name, so both the name and its
                    // value are skipped explicitly; an unknown key is therefore ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in argument order, so only the first missing key is reported. An object that
        // has every key except winner and players fails on winner.
        return LOLMatchTeamDto(
            bans = bans ?: throw Util.missingProperty("bans", "bans", reader),
            winner = winner ?: throw Util.missingProperty("winner", "winner", reader),
            dragonsKilled = dragonsKilled
                ?: throw Util.missingProperty("dragonsKilled", "dragonsKilled", reader),
            baronsKilled = baronsKilled
                ?: throw Util.missingProperty("baronsKilled", "baronsKilled", reader),
            turretsDown = turretsDown
                ?: throw Util.missingProperty("turretsDown", "turretsDown", reader),
            inhibitorsDown = inhibitorsDown
                ?: throw Util.missingProperty("inhibitorsDown", "inhibitorsDown", reader),
            totalKills = totalKills
                ?: throw Util.missingProperty("totalKills", "totalKills", reader),
            goldEarned = goldEarned
                ?: throw Util.missingProperty("goldEarned", "goldEarned", reader),
            players = players
                ?: throw Util.missingProperty("players", "players", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LOLMatchTeamDto?) {
        // Writing a null team throws here; the message points callers to nullSafe() for nullable
        // output.
        val value_ = java.util.Objects.requireNonNull<LOLMatchTeamDto>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All nine keys are always written in this order, which mirrors the options table.
        writer.beginObject()
        writer.name("bans")
        listOfStringAdapter.toJson(writer, value_.bans)
        writer.name("winner")
        booleanAdapter.toJson(writer, value_.winner)
        writer.name("dragonsKilled")
        listOfStringAdapter.toJson(writer, value_.dragonsKilled)
        writer.name("baronsKilled")
        intAdapter.toJson(writer, value_.baronsKilled)
        writer.name("turretsDown")
        intAdapter.toJson(writer, value_.turretsDown)
        writer.name("inhibitorsDown")
        intAdapter.toJson(writer, value_.inhibitorsDown)
        writer.name("totalKills")
        intAdapter.toJson(writer, value_.totalKills)
        writer.name("goldEarned")
        doubleAdapter.toJson(writer, value_.goldEarned)
        writer.name("players")
        playersAdapter.toJson(writer, value_.players)
        writer.endObject()
    }

    /**
     * The capacity of 37 matches the output length: 21 characters for "GeneratedJsonAdapter(", 15
     * for "LOLMatchTeamDto" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LOLMatchTeamDto")
        append(')')
    }
}
