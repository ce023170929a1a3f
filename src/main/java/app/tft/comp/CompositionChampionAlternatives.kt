/*
 * Pairs champions in the composition with a list of possible champions.
 */
package app.tft.comp

data class CompositionChampionAlternatives(
    val championsInComp: List<Champion>,
    val possibleChampions: List<Champion>,
)
