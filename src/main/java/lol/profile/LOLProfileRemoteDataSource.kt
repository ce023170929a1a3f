/*
 * Calls the profile endpoints of the API for the signed-in user: each method first gets an ID
 * token from the auth manager, then sends it with the request. A sign-in result that is not a
 * token gives an "Auth token error", and any exception thrown during the call becomes an
 * ApiResponse.Error holding the exception message, or an empty string when the exception has none.
 */
package lol.profile

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import app.state.ApiResponse
import app.state.ResourceError
import com.solvirex.tacter.tft.lol.data.profile.dtos.LOLSummonerProfileResponseDto
import network.TftApiService

class LOLProfileRemoteDataSource(
    private val apiService: TftApiService,
    private val authTokenProvider: AuthManager
) {

    suspend fun getLOLLinkedSummoners(): ApiResponse<List<String>> {
        // The cast runs outside the try, so if the injected AuthManager is not a
        // FirebaseAuthManager the ClassCastException reaches the caller uncaught.
        val token = (authTokenProvider as FirebaseAuthManager).getIdToken()
        return if (token is SignInResult.SignInEvent.Token) {
            try {
                // A null linkedLolSummoners becomes an empty list, so a success never carries
                // null.
                ApiResponse.Success(
                    apiService.getUserProfile(
                        token.token
                    ).linkedLolSummoners ?: emptyList()
                )
            } catch (e: Exception) {
                ApiResponse.Error(ResourceError.Message(e.message ?: ""))
            }
        } else {
            ApiResponse.Error(ResourceError.Message("Auth token error"))
        }

    }

    suspend fun addLOLSummonerProfile(summonerName: String): ApiResponse<LOLSummonerProfileResponseDto> {
        val token = (authTokenProvider as FirebaseAuthManager).getIdToken()
        return if (token is SignInResult.SignInEvent.Token) {
            try {
                ApiResponse.Success(
                    apiService.fetchLolLinkedSummonerProfile(
                        summonerName, token.token
                    )
                )
            } catch (e: Exception) {
                ApiResponse.Error(ResourceError.Message(e.message ?: ""))
            }
        } else {
            ApiResponse.Error(ResourceError.Message("Auth token error"))
        }

    }

    suspend fun removeLOLSummonerProfile(summonerName: String): ApiResponse<LOLSummonerProfileResponseDto> {
        val token = (authTokenProvider as FirebaseAuthManager).getIdToken()
        return if (token is SignInResult.SignInEvent.Token) {
            try {
                ApiResponse.Success(
                    apiService.unlinkLolSummoner(
                        summonerName, token.token
                    )
                )
            } catch (e: Exception) {
                ApiResponse.Error(ResourceError.Message(e.message ?: ""))
            }
        } else {
            ApiResponse.Error(ResourceError.Message("Auth token error"))
        }
    }
}
