package app.match.entity

import app.tft.TFTMatchParticipant as TftMatchParticipant
import app.tft.TFTSummonerV2 as TftSummoner

/**
 * One player of a TFT match: the participation and, once it is stored, the player's summoner.
 */
data class MatchParticipant(
    val participant: TftMatchParticipant,
    val summoner: TftSummoner?,
) {
    /** The name the match-details view model reads the participation under. */
    val match: TftMatchParticipant
        get() = participant
}
