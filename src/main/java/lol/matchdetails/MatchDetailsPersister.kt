/*
 * Saves a match's details to the local database through the repository's DAO, passing its Moshi
 * instance along for the insert.
 */
package lol.matchdetails

import app.lol.model.LOLMatchDetail
import javax.inject.Inject

class MatchDetailsPersister @Inject constructor(private val repository: LOLMatchDetailsRepository) {
    suspend operator fun invoke(lolMatchDetail: LOLMatchDetail) {
        repository.localDataSource.dao.insertMatchDetails(lolMatchDetail, repository.localDataSource.moshi)

    }
}
