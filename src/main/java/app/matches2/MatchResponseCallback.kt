package app.matches2

import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchResponseDto

import app.state.Resource
import app.state.ResourceError
import app.tft.TFTMatchParticipant as TftMatchParticipant
import app.ui.util.toCompositionParticipant

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchListBodyDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import matchdata.SummonerMatchesData
import kotlin.coroutines.resume

class MatchResponseCallback(
    private val continuation: Continuation<Resource<List<TftMatchParticipant>>>
) : Callback<TFTMatchResponseDto> {
    override fun onResponse(
        call: Call<TFTMatchResponseDto>,
        response: Response<TFTMatchResponseDto>,
    ) {

        val body = response.body()

        // 200 resumes with Success and 202 with Pending, mapping matches alike, or an Error with the
        // code when there is no body; 304 gives
        // NotModified without reading the body; any other code gives an Error whose message is the
        // code, e.g. "500".
        when (response.code()) {
            200 -> body?.let { data ->
                continuation.resume(
                    Resource.Success(data.matches.map(::toCompositionParticipant))
                )
            } ?: continuation.resume(Resource.Error(ResourceError.Unknown(response.code().toString())))

            202 -> body?.let { data ->
                continuation.resume(
                    Resource.Pending(data.matches.map(::toCompositionParticipant))
                )
            } ?: continuation.resume(Resource.Error(ResourceError.Unknown(response.code().toString())))

            304 -> continuation.resume(Resource.NotModified)
            else -> continuation.resume(Resource.Error(ResourceError.Unknown(response.code().toString())))
        }

    }

    /**
     * Runs when no HTTP response arrives; resumes with an Error, using "Unknown error" when the
     * throwable has no message.
     */
    override fun onFailure(call: Call<TFTMatchResponseDto>, t: Throwable) {
        continuation.resume(
            Resource.Error(ResourceError.Unknown(t.localizedMessage ?: "Unknown error"))
        )
    }

}

/**
 * The summoner's participations in the given matches (POST tft/v2/summoners/{id}/matches);
 * a 202 answer is still pending on the server.
 */
suspend fun MatchesRemoteDataSourceV2.getSummonerMatchParticipants(
    data: SummonerMatchesData,
): Resource<List<TftMatchParticipant>> = suspendCoroutine { continuation ->
    api.postTftSummonerMatches(data.summonerId, TFTMatchListBodyDto(data.matchIds))
        .enqueue(MatchResponseCallback(continuation))
}
