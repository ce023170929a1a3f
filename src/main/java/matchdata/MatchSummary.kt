package matchdata

/**
 * The name the summoner-details screen uses for one match of the list.
 */
typealias MatchSummary = Match
