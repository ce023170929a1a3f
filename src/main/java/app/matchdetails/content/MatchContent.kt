package app.matchdetails.content

import app.match.entity.MatchParticipant

/**
 * The match-details screen: the participant whose match it is and every participant of the match
 * (the owner among them), in the order given.
 */
data class MatchContent(
    val owner: MatchParticipant,
    val participants: List<MatchParticipant>,
)
