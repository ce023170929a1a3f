/*
 * Fetches champions for the given patch from TftApiService and copies the patch, id, name and icon
 * fields of each response entry into a LOLChampion.
 */
package data.champions

import app.lol.model.LOLChampion
import network.TftApiService

class ChampionRemoteDataSource(private val dataSource: TftApiService) {

    suspend fun getAllChampions(patch: String?): List<LOLChampion> {
        return dataSource.getLolChampions(patch)
            .map {
                LOLChampion(it.patch, it.championId, it.name, it.iconURL, it.iconName)
            }
    }
}
