package dorrario

import app.champion.SelectableChampion

/**
 * Keeps the champions whose name contains the fragment's search query, ignoring case.
 */
class ChampionSearchFilter(
    private val fragment: ChampionSearchFragment,
) : (List<SelectableChampion>) -> List<SelectableChampion> {
    override fun invoke(input: List<SelectableChampion>): List<SelectableChampion> {
        val matchesOnly = ArrayList<SelectableChampion>()
        // An empty query keeps every champion, because every name contains "". Input order is
        // kept.
        for (element in input) {
            if (element.champion.name.contains(fragment.searchQuery, true)) {
                matchesOnly.add(element)
            }
        }
        return matchesOnly
    }
}
