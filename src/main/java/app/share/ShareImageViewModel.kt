/*
 * Holds the share-screen state for a composition or match share. On creation it logs a will-share
 * event for compositions only. It then fetches share images and, after that, requests a deep link,
 * in one coroutine. Each result merges its share options into uiState, and whichever arrives first
 * turns Loading or Failed into Content. requestId links the analytics events of one share flow,
 * and selectedImageIndex is read by HandleMatchSharedEventAction when a match is shared.
 */
package app.share

import analytics.CompositionEvent2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.ItemComponentHolder
import app.share.link.MatchCallback
import app.share.link.MetaListCallback
import app.share.link.ShareEvent
import app.share.link.ShareLinkGenerator
import app.share.link.ShareLinkProvider
import com.solvirex.tacter.tft.commons.share.ShareType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import linkcontent.LinkProperties
import linkparams.LinkData
import linkparams.ShareParams
import logging.Logger
import app.result.Result
import com.solvirex.tacter.tft.BuildConfig
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class ShareImageViewModel(
    private val repository: ShareHolder,
    private val dependencies: ShareLinkProvider,
    val analyticsTracker: Logger,
    val type: ShareType,
) : ViewModel() {
    /**
     * Loading until a result arrives; Content once images or a link exist; Failed when the link
     * fails before any content, or when the share type is Empty.
     */
    sealed class ShareUiState {
        data class Content(val shareOptions: List<ShareOption>, val imageState: ImageState) : ShareUiState()
        object Loading : ShareUiState()
        object Failed : ShareUiState()
    }

    /**
     * Unavailable when content was built from the link result alone; Success carries the fetched
     * image URLs.
     */
    sealed class ImageState {
        object Unavailable : ImageState()
        object Idle : ImageState()
        data class Success(val urlImages: List<String>) : ImageState()
    }

    val uiState = MutableStateFlow<ShareUiState>(ShareUiState.Loading)
    /**
     * Generated once per view model instance, so every event logged during one share flow carries
     * the same id.
     */
    val requestId = UUID.randomUUID().toString()
    /**
     * -1 stands for no image chosen yet.
     */
    var selectedImageIndex: Int = -1
    var imageUrls: List<String> = listOf()
    /**
     * Stays empty until a DeepLinkReady event sets it.
     */
    var deepLink: String = ""

    init {
        when (type) {
            is ShareType.Composition -> analyticsTracker.log(
                CompositionEvent2.WillShareComposition(
                    type.trigger,
                    requestId,
                    type.authorId.orEmpty(),
                    type.compPk,
                    type.shareCompType
                )
            )
            is ShareType.Match -> {

            }
            is ShareType.Empty -> {

            }
        }

        viewModelScope.launch {
            (uiState.value as? ShareUiState.Content)?.apply {
                uiState.value = copy(imageState = ImageState.Idle)
            }

            // The link request below runs after this fetch whether it succeeds or fails.
            when (val result = repository.settings.getShareImage(type)) {
                is Result.Success -> {
                    imageUrls = result.value
                    // From Loading or Failed this builds Content with the save and Instagram
                    // options; from Content it appends them to the options already there.
                    when (uiState.value) {
                        is ShareUiState.Loading, is ShareUiState.Failed -> {
                            uiState.value = ShareUiState.Content(
                                shareOptions = initialShareOptions()
                                    .sortedWith(compareBy<ShareOption> { it.index }),
                                imageState = ImageState.Success(result.value)
                            )
                        }
                        is ShareUiState.Content -> {
                            (uiState.value as ShareUiState.Content).apply {
                                val options = this.shareOptions.toMutableList().apply {
                                    addAll(initialShareOptions())
                                }
                                uiState.value = copy(
                                    shareOptions = options.sortedWith(compareBy<ShareOption> { it.index })
                                )
                            }
                        }
                    }
                }
                is Result.Failure -> {

                }
            }
            requestDeepLink()
        }
    }

    private fun initialShareOptions(): List<ShareOption> {
        return listOf(
            ShareOption.SaveImage(type),
            ShareOption.Instagram(type)
        )
    }

    private fun fullShareOptions(): List<ShareOption> {
        return listOf(
            ShareOption.CopyLink(type),
            ShareOption.Twitter(type),
            ShareOption.Facebook(type),
            ShareOption.WhatsApp(type),
            ShareOption.Discord(type),
            ShareOption.More(type)
        )
    }

    /**
     * Receives the ShareEvent that the link callback resumes requestDeepLink with.
     */
    fun onShareEvent(event: ShareEvent) {
        when(event) {
            is ShareEvent.DeepLinkReady -> {
                deepLink = event.url
                // If images came first, Content holds SaveImage and Instagram, and adding the six
                // link options gives eight, sorted by index. If the link comes first, Content gets
                // the six options with ImageState.Unavailable.
                uiState.value = when(uiState.value) {
                    is ShareUiState.Loading, is ShareUiState.Failed -> {
                        ShareUiState.Content(shareOptions = fullShareOptions().sortedWith(compareBy { it.index }), ImageState.Unavailable)
                    }
                    is ShareUiState.Content -> {
                        val currentState = (uiState.value as ShareUiState.Content)
                        // Merged through a set, so options equal to ones already present are not
                        // added twice.
                        val options = currentState.shareOptions.toMutableSet().apply {
                            addAll(fullShareOptions())
                        }
                        currentState.copy(shareOptions = options.sortedWith(compareBy { it.index }))
                    }
                }

            }
            is ShareEvent.Failed -> {
                // A link failure replaces only Loading or Failed; once images have produced
                // Content, that content stays.
                if (uiState.value !is ShareUiState.Content) {
                    if (uiState.value is ShareUiState.Loading || uiState.value is ShareUiState.Failed)
                        uiState.value = ShareUiState.Failed
                }
            }
            is ShareEvent.Initialized -> {
            }
        }
    }

    interface ShareDependencies

    /**
     * Fills the generator's params, properties and data for the share type, then suspends until
     * the callback resumes the continuation, and passes the resulting event to onShareEvent.
     * dependencies is cast to ShareLinkGenerator, so any other ShareLinkProvider throws
     * ClassCastException here.
     */
    private suspend fun requestDeepLink() {
        when (type) {
            is ShareType.Composition -> {
                (dependencies as ShareLinkGenerator).apply generator@{
                    // These parameters are carried inside the generated link and identify the
                    // target composition.
                    params.apply {
                        parameters["meta_comp_pk"] = type.compPk
                        parameters["target_type"] = type.deepLinkCompType.type
                    }
                    properties.apply {
                        title = type.compName
                        channel = "appsite.example"
                        imageUrl = "https://images.appsite.example/utils/logo/shareiconimage.png"
                        // Points the link properties at the same params object filled above.
                        params = this@generator.params
                    }
                    data.apply {
                        feature = "meta_list_comp"
                        alias = "in_app"
                        // The fallback URL is the factory's prefix followed by the composition
                        // key.
                        controlParams["\$fallback_url"] = prefix + type.compPk
                    }
                    onShareEvent(suspendCoroutine { continuation ->
                        properties.generate(context, data, MetaListCallback(continuation))
                    })
                }
            }

            is ShareType.Match -> {
                (dependencies as ShareLinkGenerator).apply generator@{
                    // These parameters identify the match and summoner the link opens.
                    params.apply {
                        parameters["tft_match_id"] = type.matchId
                        parameters["tft_match_summoner_id"] = type.summonerId
                        parameters["tft_match_summoner_name"] = type.summonerName
                        parameters["target_type"] = "tft_match_detail"

                        properties.apply {
                            title = "Match Details"
                            channel = "appsite.example"
                            imageUrl = "https://images.appsite.example/utils/logo/shareiconimage.png"
                            params = this@generator.params
                        }
                        data.apply {
                            feature = "TFT_MATCH_DETAIL"
                            alias = type.matchId
                            // userId is set only when the share type carries a user key.
                            type.userPk?.let { userId = it }
                        }

                        onShareEvent(suspendCoroutine { continuation ->
                            properties.generate(context, data, MatchCallback(continuation))
                        })
                    }
                }
            }
            is ShareType.Empty -> {
                // An Empty type has no link to build, so the state becomes Failed.
                uiState.value = ShareUiState.Failed
            }
        }
    }

    /**
     * Builds the view model's dependencies by hand from the app component. dependencies must be an
     * ItemComponentHolder, or the cast in create throws.
     */
    class Factory(private val dependencies: ShareDependencies, private val shareType: ShareType) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val holder = dependencies as ItemComponentHolder
            val component = holder.appComponent
            val authManager = component.appComponent.createAuthRepository()
            val apiService = component.appComponent.createApiService()
            val network = ShareNetworkDataSource(authManager, apiService)
            val repository = ShareHolder(network)
            val activity = component.activityCImpl.activity
            // The prefix depends on BuildConfig.BUILD_TYPE: a release build gets one host, every
            // other build type gets the staging host.
            val shareDependencies = ShareLinkGenerator(
                activity.applicationContext, ShareParams(), LinkProperties(), LinkData(), prefix =
                if (BuildConfig.BUILD_TYPE == "release") "https://share.appsite.example/comp/"
                else "https://share-staging.appsite.example/comp/"
            )
            // Returns this view model for whatever class is requested, so the factory must only be
            // used to create ShareImageViewModel.
            return ShareImageViewModel(
                repository,
                shareDependencies,
                component.appComponent.analyticsTrackerProvider.get(),
                shareType
            ) as T
        }
    }
}
