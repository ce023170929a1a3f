package app.ui.util

import app.tft.TFTMatchParticipant
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchParticipantDto
import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.model.CompositionItem

/**
 * UiHelpers.toCompositionParticipant's Kotlin copy (the Java class stays out with its decompiled
 * imports): champions and their items keep the DTO order, each champion's splash is "".
 */
fun toCompositionParticipant(dto: TFTMatchParticipantDto): TFTMatchParticipant = TFTMatchParticipant(
    dto.summonerId, dto.matchId, dto.playedAt, dto.placement, dto.gameLength, dto.queueType,
    dto.goldLeft, dto.round, dto.level, dto.kills, dto.damage, dto.participantsPuuids,
    dto.champions.map { champion ->
        CompositionChampion(
            champion.championPk, champion.iconRef, champion.costColor, champion.level,
            champion.items.map { CompositionItem(it.itemPk, it.iconRef) }, ""
        )
    },
    dto.traits, dto.littleLegendUrl
)
