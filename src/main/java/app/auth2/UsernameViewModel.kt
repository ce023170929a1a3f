/*
 * Drives the username step of sign-up through a UI state flow, reacting to the repository's auth
 * state and checking and storing usernames through AuthRepository. Construction logs a sign-up
 * start event and begins collecting authState. A Loading state triggers an anonymous sign-in whose
 * result moves the UI state to Checking or LoginFailed. Availability checks run one at a time,
 * each new query cancelling the previous one, and end in UsernameAccepted or a UsernameError
 * state. Analytics events carry the same per-instance sessionId, and the nested factory builds the
 * repository graph from the app's component holder.
 */
package app.auth2

import analytics.AuthEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.ChampionComponentHolder
import providers.MessagingProvider
import app.settings.CountryResolver
import app.settings.LanguageProvider
import app.settings.MessagingClient
import app.settings.ProfileStore
import app.settings.UserIdStore
import app.settings.UsernameProvider
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import java.util.UUID

class UsernameViewModel(
    internal val repository: AuthRepository,
    val ioDispatcher: CoroutineDispatcher,
    internal val analyticsTracker: Logger,
    internal val triggerSection: AuthTriggerSection,
    internal val authMethod: AuthMethod,
) : ViewModel() {

    /**
     * Starts Idle; every transition in this class writes here, and usernameUiState hands out this
     * mutable flow itself.
     */
    private val uiState = MutableStateFlow<UsernameState2>(UsernameState2.Idle)
    val events = MutableSharedFlow<SignInState>()
    /**
     * Random per view model, so events from one screen instance share an id; a new instance gets a
     * new one.
     */
    internal val sessionId = UUID.randomUUID().toString()

    /**
     * Holds only the latest availability query, kept so that the next query can cancel it.
     */
    private var availabilityJob: Job? = null

    init {
        // Logged inside a launched coroutine on ioDispatcher, so construction does not wait for
        // it.
        viewModelScope.launch(ioDispatcher) {
            analyticsTracker.logIfEnabled(
                AuthEvent.InitSignUpEvent(triggerSection, sessionId)
            )
        }
        // distinctUntilChanged drops repeated equal states, so an equal Loading emitted twice in a
        // row does not start a second anonymous sign-in.
        repository.authState
            .distinctUntilChanged()
            .onEach {
                // A signed-in account (email, Facebook, Google) and an anonymous one both go
                // straight to Checking: the field shows and Next sends the name.
                when (it) {
                    is AuthState.Logged -> uiState.value = UsernameState2.Checking

                    is AuthState.Loading -> signInAnonymously()

                    is AuthState.LoggedOut -> {
                        uiState.value = UsernameState2.Checking
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    val usernameUiState
        get() = uiState

    fun retrySignInAnonymously() {
        viewModelScope.launch(ioDispatcher) {
            // Reset to Idle first so the UI leaves LoginFailed while the retry is in flight.
            uiState.value = UsernameState2.Idle
            signInAnonymously()
        }
    }

    private suspend fun signInAnonymously() {
        val result = repository.signInAnonymously()
        // A result that is neither a SignInEvent nor an Error leaves the state untouched.
        if (result is SignInResult.SignInEvent) {
            uiState.value = UsernameState2.Checking
        } else if (result is SignInResult.Error) {
            uiState.value = UsernameState2.LoginFailed(
                if (result.exception is UsernameError.NetworkError) {
                    R.string.LoadingErrorText
                } else {
                    R.string.AuthUsernameUnknownError
                }
            )
        }
    }

    fun searchUserAvailable(username: String) {
        // Cancelling first keeps at most one check running: typing "ab" then "abc" cancels the
        // "ab" job before the "abc" one starts.
        availabilityJob?.cancel()
        availabilityJob = viewModelScope.launch(ioDispatcher) {
            val result = repository.checkUsernameAvailable(username)
            // If this job was cancelled while the repository call ran, this throws, so the
            // outdated result never reaches uiState.
            ensureActive()
            if (result is SignInResult.SignInEvent.UsernameAvailable) {
                uiState.value = UsernameState2.UsernameAccepted(result.username)
            } else if (result is SignInResult.Error) {
                postErrorState(result.exception, username)
            }
        }
    }

    /**
     * Maps errors to field states: InvalidCredentialsError means the name is taken, and
     * UserNotFoundError means it is invalid. Every other error, network failures included, becomes
     * UnknownNameError.
     */
    internal fun postErrorState(error: UsernameError, username: String) {
        when (error) {
            is UsernameError.InvalidCredentialsError -> uiState.value = UsernameState2.UsernameError.NameTaken(
                username
            )

            is UsernameError.UserNotFoundError -> uiState.value = UsernameState2.UsernameError.InvalidName(
                username
            )

            else -> uiState.value = UsernameState2.UsernameError.UnknownNameError(
                username
            )
        }
    }

    fun submitUsername(username: String) {
        // Runs on the caller's thread, unlike the checks above; the state changes before the
        // commit event is logged.
        uiState.value = UsernameState2.Checking
        analyticsTracker.logIfEnabled(
            AuthEvent.DidCommitUsernameEvent(username, sessionId)
        )
    }

    /**
     * For a sign-up without an auth method yet: the username is only stored locally, and the login
     * screen's register view creates the account with it.
     */
    fun saveUsername(username: String) {
        repository.saveUsername(username)
    }

    class UsernameViewModelFactory(
        private val dependencies: UsernameDependencies,
        private val triggerSection: AuthTriggerSection,
        private val authMethod: AuthMethod,
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Smart-casts dependencies for the lookups below; a holder that is not a
            // ChampionComponentHolder makes this throw ClassCastException.
            dependencies as ChampionComponentHolder

            val apiService = dependencies.appComponent.component.appComponent.createApiService()
            // Built anew on every create call, so each view model gets its own AuthRepository and
            // its own instances of the helpers constructed here.
            val authRepository = LoginErrorMapper(
                apiService
            )
            val authRemoteDataSource =
                dependencies.appComponent.component.appComponent.createAuthRepository()
            val subscriptionManager =
                dependencies.appComponent.component.appComponent.subscriptionStatusProvider.get()
            val preferences =
                dependencies.appComponent.component.activityComponent.appComponent.preferencesProvider.get()
            val languageProvider =
                LanguageProvider(preferences)
            val messagingClient = MessagingClient(
                MessagingProvider.provideMessaging()
            )
            val usernameProvider = UsernameProvider(
                dependencies.appComponent.component.appComponent.preferencesProvider.get()
            )
            val profileStore =
                ProfileStore(dependencies.appComponent.component.appComponent.preferencesProvider.get())
            val userIdStore =
                UserIdStore(dependencies.appComponent.component.appComponent.preferencesProvider.get())
            val countryResolver = CountryResolver(
                ContextProvider.provideContext(
                    dependencies.appComponent.component.activityComponent.appComponent.applicationModule
                )
            )
            val analyticsTracker = dependencies.appComponent.component.appComponent.analyticsTrackerProvider.get()
            val authRepo =
                AuthRepository(
                    authRepository,
                    authRemoteDataSource,
                    subscriptionManager,
                    languageProvider,
                    messagingClient,
                    usernameProvider,
                    profileStore,
                    userIdStore,
                    countryResolver,
                    analyticsTracker
                )

            // The cast to T is unchecked: the factory builds a UsernameViewModel whatever
            // modelClass asks for.
            return UsernameViewModel(
                authRepo,
                Dispatchers.IO,
                dependencies.appComponent.component.appComponent.analyticsTrackerProvider.get(),
                triggerSection, authMethod
            ) as T
        }
    }

    interface UsernameDependencies

}
