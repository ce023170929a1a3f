/*
 * Fetches share-image URLs for a ShareType: it gets an ID token from the auth manager, sends the
 * type's fields to the API, and turns both a missing token and any request error into a plain
 * ConnectivityException.
 */
package app.share

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import com.solvirex.tacter.tft.commons.share.ShareImageBodyDtoV2
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.networking.ConnectivityException
import network.TftApiService
import timber.log.Timber
import app.result.Result

class ShareNetworkDataSource(
    private val source: AuthManager,
    private val api: TftApiService
) {

    suspend fun getShareImage(type: ShareType): Result<ConnectivityException, List<String>> {
        // Any result other than a Token event ends the call before a request is sent.
        val idToken = when (val event = (source as FirebaseAuthManager).getIdToken()) {
            is SignInResult.SignInEvent.Token -> event.token
            else -> return Result.Failure(ConnectivityException())
        }

        val res = Result.catching {
            val request = ShareImageBodyDtoV2(
                type = type.type,
                id = type.id,
                additionalInfo = type.params
            )

            val response = api.shareImage(idToken, request)

            response.urls
        }

        return when (res) {
            is Result.Success -> Result.Success(res.value)
            is Result.Failure -> {
                // The original error is only logged, so callers see a bare ConnectivityException.
                Timber.e(res.error)
                Result.Failure(ConnectivityException())
            }
        }
    }
}
