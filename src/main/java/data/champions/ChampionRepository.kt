/*
 * Loads champions from the remote source with no patch given and returns them sorted by name.
 */
package data.champions

import app.lol.model.LOLChampion

class ChampionRepository(private val remoteDataSource: ChampionRemoteDataSource) {

    suspend fun getLOLChampions(): List<LOLChampion> {
        return remoteDataSource.getAllChampions(null).sortedWith(ChampionComparator())
    }

    private class ChampionComparator : Comparator<LOLChampion> {
        override fun compare(first: LOLChampion, second: LOLChampion): Int {
            // This uses the names' natural order, so "Ahri" comes before "Zed"; sortedWith is
            // stable, so champions with equal names keep the order they were fetched in.
            return compareValues(first.name, second.name)
        }
    }
}
