/*
 * Turns one composition's fetched details into screen state and keeps that state in step with
 * login. init stores the key, fetches the details and the user id, appends a divider section, and
 * publishes Content or Error. A collector started at construction reruns init on logout or loading
 * and, on login, turns on duplication for content already loaded. handleShareAction emits a
 * ShareComposition event tagged as own or custom.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.auth2.AuthState
import app.compositions.CompositionsRepository
import app.result.Result
import compositionlist.toResult
import app.settings.ThemeStore
import app.tft.comp.Champion
import app.tft.comp.CompositionDetailsScreen
import app.tft.comp.CompositionSection
import app.viewmodel.StateViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.firstGroupName
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.platform.analytics.events.DeckType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class MyDraroDorViewModel(
    internal val compositionsRepository: CompositionsRepository,
    private val authRepository: AuthRepository,
    internal val tracker: Logger,
    private val getUserId: ThemeStore,
) : StateViewModel<MyDraroDorViewModel.ViewState, MyDraroDorViewModel.ViewAction>() {

    /**
     * Set by init and reused by the auth collector to reload; it stays unset until init first
     * runs.
     */
    lateinit var compositionPk: String

    init {
        viewModelScope.launch {
            authRepository.authState
                .distinctUntilChanged()
                .collect { authState ->
                    when (authState) {
                        is AuthState.LoggedOut, is AuthState.Loading -> {
                            // The isInitialized check skips the reload when auth changes before
                            // init has stored a key; a reload recomputes showDuplicate from the
                            // new auth state.
                            if (::compositionPk.isInitialized) init(compositionPk)
                        }
                        is AuthState.Logged -> {
                            // Only a loaded composition can offer duplication
                            val state = state
                            // Loading and Error states are left untouched; only showDuplicate
                            // changes, and owner actions stay as computed.
                            if (state is ViewState.Content) {
                                setViewState(state.copy(showDuplicate = true))
                            }
                        }
                    }
                }
        }
    }

    override fun createInitialState(): ViewState = ViewState.Loading

    fun handleShareAction(trigger: CompSection) {
        // The local copy allows the smart cast and pins the details that the launched coroutine
        // will use.
        val state = state
        if (state is ViewState.Content) {
            viewModelScope.launch {
                val guideName = state.compositionDetails.firstGroupName()
                val userId = when (val userIdResult = getUserId.preferencesManager.getUserId().toResult()) {
                    is Result.Success -> userIdResult.value
                    is Result.Failure -> null
                }
                // The type is OWN only when both values exist and match; a failed user id lookup
                // or a missing group name yields CUSTOM.
                val compType = if (guideName != null && guideName == userId) {
                    DeckType.OWN
                } else {
                    DeckType.CUSTOM
                }

                sendEvent(
                    ViewAction.ShareComposition(
                        compositionDetails = state.compositionDetails,
                        shareCompType = compType,
                        trigger = trigger,
                    )
                )
            }
        }
    }

    fun init(compositionPk: String) {
        this.compositionPk = compositionPk
        viewModelScope.launch {
            val compositionDetails = when (val result = compositionsRepository.getCompositionDetails(compositionPk).toResult()) {
                is Result.Success -> {
                    result.value
                }
                is Result.Failure -> {
                    // On fetch failure the screen shows Error and no user id lookup happens.
                    setViewState(ViewState.Error)
                    return@launch
                }
            }
            val userId = when (val userIdResult = getUserId.preferencesManager.getUserId().toResult()) {
                is Result.Success -> userIdResult.value
                is Result.Failure -> null
            }
            val sections = compositionDetails.sections.toMutableList()
            // first() throws when no GuideSection exists, and maxOf throws on an empty section
            // list.
            val guideSection = compositionDetails.sections.filterIsInstance<CompositionSection.GuideSection>().first()

            // Append a divider after the highest-priority section
            val maxSectionPriority = compositionDetails.sections.maxOf { it.priority }
            // Example: priorities 1, 3 and 2 give a divider at priority 4, above every existing
            // section.
            val dividerSection = CompositionSection.DividerSection(maxSectionPriority + 1)
            sections.add(dividerSection)

            // sections is a new list, so the fetched details stay unchanged; only the copy carries
            // the divider.
            val userCompMod = compositionDetails.copy(sections = sections)

            // Owner actions need a known user id equal to the guide's author id.
            val shouldShowOwnerActions = userId != null && userId == guideSection.guide.authorId

            // Auth state is read once here; later logins reach the state through the collector in
            // the init block.
            val isLoggedIn = authRepository.authState.first() is AuthState.Logged
            setViewState(
                ViewState.Content(
                    compositionDetails = userCompMod,
                    shouldShowOwnerActions = shouldShowOwnerActions,
                    showDuplicate = isLoggedIn,
                )
            )
        }
    }

    private fun setViewState(newState: ViewState) {
        stateFlow.value = newState
    }

    /**
     * Both flags live on the base type; Loading and Error set them false, so no owner or duplicate
     * actions show before content.
     */
    sealed class ViewState(
        open val shouldShowOwnerActions: Boolean,
        open val showDuplicate: Boolean,
    ) {

        object Loading : ViewState(false, false)

        object Error : ViewState(false, false)

        /**
         * selectedChampion defaults to null, and nothing in this class sets it.
         */
        data class Content(
            val compositionDetails: CompositionDetailsScreen,
            val selectedChampion: Champion? = null,
            override val shouldShowOwnerActions: Boolean,
            override val showDuplicate: Boolean,
        ) : ViewState(shouldShowOwnerActions, showDuplicate)
    }

    /**
     * Within this class only ShareComposition is sent, through sendEvent.
     */
    sealed class ViewAction {

        object Load : ViewAction()

        object Close : ViewAction()

        object Retry : ViewAction()

        object Dismiss : ViewAction()

        class ChampionSelected(val champion: Champion) : ViewAction()

        object NavigateBack : ViewAction()

        object Refresh : ViewAction()

        class ShareComposition(
            val compositionDetails: CompositionDetailsScreen,
            val shareCompType: DeckType,
            val trigger: CompSection,
        ) : ViewAction()

        object EditComposition : ViewAction()

        object CantDelete : ViewAction()

        object ConfirmDelete : ViewAction()

        object CantDuplicate : ViewAction()
    }
}
