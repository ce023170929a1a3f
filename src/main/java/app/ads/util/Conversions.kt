package app.ads.util

import app.lol.model.LOLLeagueSummary
import app.lol.model.LOLSummoner
import app.state.ApiResponse
import app.state.Outcome
import app.tft.TFTMatchParticipant
import app.tft.comp.Champion
import app.tft.comp.Item
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto
import com.solvirex.tacter.tft.lol.model.RankedQueue
import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.solvirex.tacter.tft.model.TraitCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import tft.db.TftMatchParticipantDbo

/**
 * The Kotlin top-level forms of the conversions that the repositories and the builder import from
 * this package (their decompiled Java copies in MiscUtils/ProfileUtilsKt stay out of the build).
 */
fun <T> ApiResponse<T>.toResult(): Outcome<T> = app.result.toResult(this)

/**
 * from is converted recursively; null traits stay null.
 */
fun Item.toMatchRecord(): Champion.Item = Champion.Item(
    id.toLong(),
    pk,
    name,
    imageURL,
    from.map { it.toMatchRecord() },
    traits?.map { Champion.Trait(it.traitId.toLong(), it.traitPk, it.name, it.iconURL) },
)

private fun Moshi.championsAdapter(): JsonAdapter<List<CompositionChampion>> =
    adapter(Types.newParameterizedType(List::class.java, CompositionChampion::class.java))

private fun Moshi.traitsAdapter(): JsonAdapter<List<TraitCount>> =
    adapter(Types.newParameterizedType(List::class.java, TraitCount::class.java))

/**
 * The participant as a Room row of the summoner [summonerPuuid]: champions and traits as JSON.
 */
fun TFTMatchParticipant.toStoredComposition(summonerPuuid: String, moshi: Moshi): TftMatchParticipantDbo =
    TftMatchParticipantDbo(
        matchId,
        summonerId,
        littleLegendUrl,
        summonerPuuid,
        goldLeft,
        queueType,
        round,
        level,
        placement,
        gameLength,
        kills,
        damage,
        moshi.traitsAdapter().toJson(traits),
        moshi.championsAdapter().toJson(champions),
        playedAt,
    )

/**
 * The stored row back as a participant; malformed JSON throws, a JSON null gives an empty list.
 */
fun TftMatchParticipantDbo.toDomainComposition(moshi: Moshi, participantPuuids: List<String>): TFTMatchParticipant =
    TFTMatchParticipant(
        summonerId,
        matchId,
        playedAt,
        placement,
        gameLength,
        queueType,
        goldLeft,
        round,
        level,
        kills,
        damage,
        participantPuuids,
        moshi.championsAdapter().fromJson(champions) ?: emptyList(),
        moshi.traitsAdapter().fromJson(traits) ?: emptyList(),
        littleLegendUrl,
    )

/**
 * The LoL summoner of the response: leagues in order, each queue type through RankedQueue, the
 * region through SummonerRegion; not a favourite.
 */
fun LOLSummonerDto.toSummonerModel(): LOLSummoner = LOLSummoner(
    summonerId,
    accountId,
    name,
    profileIconUrl,
    summonerLevel,
    leagues.map {
        LOLLeagueSummary(
            RankedQueue.fromValue(it.queueType),
            it.tier, it.rank, it.leaguePoints, it.wins, it.losses, it.veteran, it.inactive, it.hotStreak, it.freshBlood,
        )
    },
    SummonerRegion.fromValue(region),
    lastCheckedAt,
    false,
)
