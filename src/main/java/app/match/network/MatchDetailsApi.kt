package app.match.network

import app.profile.UserProfile
import app.state.ApiResponse
import app.state.Resource
import app.tft.TFTMatch as TftMatch

/**
 * The backend calls of the TFT match-details screen.
 */
interface MatchDetailsApi {
    /** The signed-in user's profile; [userId] is the user's id token. */
    suspend fun getUserProfile(userId: String): ApiResponse<UserProfile>

    /** The match with its participants and their summoners (GET tft/v1/match/{id}). */
    suspend fun getMatchDetails(matchId: String): Resource<TftMatch>
}
