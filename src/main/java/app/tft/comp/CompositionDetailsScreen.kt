/*
 * Groups a composition key with the list of sections to show.
 */
package app.tft.comp

data class CompositionDetailsScreen(
    val compositionPk: String,
    val sections: List<CompositionSection>,
)
