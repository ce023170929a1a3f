/*
 * Drives a profile screen's state. It starts in Loading, and loadProfile fetches the user profile
 * and then either builds a Profile state or updates the existing one. On success it also stores
 * the profile id, logs analytics, identifies the user to Purchases and keeps the summoner list in
 * step with a repository stream before requesting polling. On error it restores the header and
 * emits a Retry event. State changes go through the base class's updateState or stateFlow, and
 * events go through sendEvent.
 */
package com.solvirex.tacter.tft.sections.profile

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import com.revenuecat.purchases.Purchases
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.profile.SummonerListItem as SummonerItem
import players.PlayersRepository
import app.hilt.profile.ProfileRepository
import app.settings.ClientInfoFactory
import app.settings.UserIdStore
import app.viewmodel.StateViewModel
import java.util.UUID

class ProfileViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val profileRepository: ProfileRepository,
    internal val playersRepository: PlayersRepository,
    internal val analyticsTracker: Logger,
    getUserData: ClientInfoFactory,
    private val setUserId: UserIdStore
) : StateViewModel<ProfileViewModel.ProfileState, ProfileViewModel.ProfileEvent>() {

    /**
     * A new random id is made for each instance and stays the same for that instance's lifetime.
     */
    internal val sessionId: String = UUID.randomUUID().toString()

    /**
     * Holds the collector started by the latest successful load so the next load can cancel it. It
     * is null until the first success.
     */
    private var summonersJob: Job? = null

    override fun createInitialState() = ProfileState.Loading

    /**
     * Fetches the profile again. An error result sends Retry and takes the header out of loading.
     * Any result other than a profile or an error throws IllegalStateException.
     */
    suspend fun loadProfile() {
        // Show the current header as loading while the profile is fetched again
        (state as? ProfileState.Profile)?.let { content ->
            updateState {
                // Only the header changes, keeping the same username and pro flag, so the screen
                // still shows the old values and summoner list while the fetch runs.
                content.copy(
                    header = ProfileState.Header.Loading(
                        content.header.username,
                        content.header.isProMember
                    )
                )
            }
        }

        when (val result = profileRepository.getUserProfile()) {
            is ProfileRepository.Result.Success.Profile -> {
                // On the first load the state is still Loading, so the whole Profile is built. Its
                // summoner list starts as Loading with a single placeholder item until the stream
                // emits.
                if (state is ProfileState.Loading) {
                    stateFlow.value = ProfileState.Profile(
                        ProfileState.Header.Content(
                            result.profile.username.orEmpty(),
                            result.profile.isProMember
                        ),
                        ProfileState.SummonerList.Loading(listOf(SummonerItem.Placeholder.Loading))
                    )
                } else {
                    (state as? ProfileState.Profile)?.let { content ->
                        updateState {
                            // On later loads only the header becomes Content again and the current
                            // summoner list is kept. A null username becomes an empty string here
                            // and in the analytics below.
                            content.copy(
                                header = ProfileState.Header.Content(
                                    result.profile.username.orEmpty(),
                                    result.profile.isProMember
                                )
                            )
                        }
                    }
                }

                setUserId.saveUserId(result.profile.id)

                analyticsTracker.logMessage(result.profile.id)
                // For example, a profile with three summoner ids logs SummonerCount(3).
                analyticsTracker.logEvent(AnalyticsEvent.SummonerCount(result.profile.summonerIds.size))
                analyticsTracker.logEvent(AnalyticsEvent.ProfileId(result.profile.username.orEmpty()))
                analyticsTracker.logEvent(AnalyticsEvent.UserId(authRepository.getCurrentUserId()))

                Purchases.logIn(result.profile.username)
                Purchases.setAppUserId(authRepository.getCurrentUserId())

                val summonerIds = result.profile.summonerIds
                // This collector runs in viewModelScope, so it outlives this call; a reload stops
                // the previous one, whose older summoner list would otherwise come back.
                summonersJob?.cancel()
                // Each emission replaces the summoner list with Content. Emissions that arrive
                // while the state is not Profile are dropped.
                summonersJob = profileRepository.observeSummoners(summonerIds)
                    .onEach { summoners ->
                        (state as? ProfileState.Profile)?.let { content ->
                            updateState {
                                content.copy(summonerList = ProfileState.SummonerList.Content(summoners))
                            }
                        }
                    }
                    .launchIn(viewModelScope)

                // Polling is requested only after the collector for the same ids is in place.
                profileRepository.requestSummonersPolling(summonerIds)
            }
            is ProfileRepository.Result.Error -> {
                (state as? ProfileState.Profile)?.let { content ->
                    updateState {
                        // Switches the header back to Content with the values it already had,
                        // undoing the Loading header set above. On a first load the state is still
                        // Loading, so nothing changes, but Retry is still sent.
                        content.copy(
                            header = ProfileState.Header.Content(
                                content.header.username,
                                content.header.isProMember
                            )
                        )
                    }
                }
                sendEvent(ProfileEvent.Retry)
            }
            else -> error("Illegal response from getUserProfile")
        }
    }

    fun refresh() {
        // Lets callers start a load without suspending. The coroutine runs in viewModelScope and
        // is cancelled with it.
        viewModelScope.launch { loadProfile() }
    }

    /**
     * Loading is the initial state. Within this code, the state only moves from Loading to Profile
     * and never back.
     */
    sealed class ProfileState {
        object Loading : ProfileState()

        data class Profile(val header: Header, val summonerList: SummonerList) : ProfileState()

        /**
         * Both subtypes carry the same fields, so callers can read username and isProMember
         * without checking which one they have. Loading marks a refetch in progress.
         */
        sealed class Header(open val username: String, open val isProMember: Boolean) {
            data class Content(
                override val username: String,
                override val isProMember: Boolean
            ) : Header(username, isProMember)

            data class Loading(
                override val username: String,
                override val isProMember: Boolean
            ) : Header(username, isProMember)
        }

        /**
         * Both subtypes expose the list. Loading holds placeholder items until the first emission
         * from the summoner stream.
         */
        sealed class SummonerList(open val summonerList: List<SummonerItem>) {
            data class Content(override val summonerList: List<SummonerItem>) :
                SummonerList(summonerList)

            data class Loading(override val summonerList: List<SummonerItem>) :
                SummonerList(summonerList)
        }
    }

    /**
     * Of these events, only Retry is sent by the code in this class.
     */
    sealed class ProfileEvent {
        data class NavigateToSummonerDetails(
            val summonerId: String,
            val summonerPuuid: String,
            val summonerName: String
        ) : ProfileEvent()

        data class ShowSurvey(val url: String? = null) : ProfileEvent()

        data class DeleteSummonerError(val summonerName: String) : ProfileEvent()

        object SignOut : ProfileEvent()

        object Dismiss : ProfileEvent()

        object Retry : ProfileEvent()
    }
}
