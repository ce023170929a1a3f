/*
 * Fetches match id lists from the TFT API service and turns any thrown Exception into an
 * ApiResponse.Error instead of letting it reach the caller.
 */
package app.matches2

import network.TftApiService

import app.state.ApiResponse
import app.state.ResourceError

class MatchesRemoteDataSourceV2(
    val api: TftApiService,
) {

    suspend fun getSummonerMatchList(
        region: String,
        puuid: String,
        queue: String,
    ): ApiResponse<List<String>> {
        // Success carries the response's matchIds unchanged. Any Exception becomes an Error
        // holding its message, or "Unknown Error" when the message is null.
        return try {
            val response = api.getTftMatchIds(region, puuid, queue)
            ApiResponse.Success(response.matchIds)
        } catch (e: Exception) {
            ApiResponse.Error(ResourceError.Unknown(e.message ?: "Unknown Error"))
        }
    }

    /**
     * The summoner's match ids from the backend (GET tft/v2/summoners/{id}/matchIds); a missing
     * bound is sent empty.
     */
    suspend fun matchest(
        summonerId: String,
        afterMatch: String?,
        beforeMatch: String?,
    ): ApiResponse<List<String>> {
        // Same shape as above: no Exception escapes, so callers only need to branch on Success or
        // Error.
        return try {
            val response = api.getTftMatchIds(summonerId, afterMatch.orEmpty(), beforeMatch.orEmpty())
            ApiResponse.Success(response.matchIds)
        } catch (e: Exception) {
            ApiResponse.Error(ResourceError.Unknown(e.message ?: "Unknown Error"))
        }
    }
}
