package app.profile

/**
 * The signed-in user's profile as the screens use it: the backend's user, with the linked TFT and
 * LoL summoners.
 */
data class UserProfile(
    val id: String,
    val username: String?,
    val isProMember: Boolean,
    val summonerIds: List<String>,
    val lolSummonerIds: List<String>,
)
