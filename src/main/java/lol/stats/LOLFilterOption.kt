/*
 * Pairs an Int title with the String value of one filter option.
 */
package lol.stats

data class LOLFilterOption(
    val title: Int,
    val value: String
)
