/*
 * Shows a Compose guides screen built from three lists of compositions, each fetched from the
 * repository at the same start index with a page size of 5. The fragment owns a state flow that
 * starts as loading. loadGuides fills it with Loaded or ErrorState, and the screen reads it and
 * calls back for likes and retries. onCompositionLike edits the Loaded lists directly instead of
 * reloading, so it only changes the screen after a successful load.
 */
package app.guides

import app.champion.EntryPointFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.compositions.CompositionsRepository
import app.result.Result
import compositionlist.toResult
import com.solvirex.tacter.tft.model.Composition
import compositionlist.SortingOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GuideListFragment : EntryPointFragment() {

    /**
     * The cast throws ClassCastException if the component handed in by the base class is not a
     * GuidesFragmentInjector.
     */
    override fun inject(component: Any) {
        (component as GuidesFragmentInjector).injectCompositionsFragment(this)
    }

    @Inject
    lateinit var compositionsRepository: CompositionsRepository

    /**
     * This is the single source of UI state: the Compose screen observes it, and both loading and
     * like handling write to it.
     */
    private val state = MutableStateFlow<GuideListState>(GuideListState.LoadingState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Retry in the screen calls loadGuides, which resets the state to loading before fetching
        // again.
        setContent {
            GuidesLandingScreen(
                state,
                findNavController(),
                this@GuideListFragment::onCompositionLike,
                this@GuideListFragment::loadGuides
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This runs on every view creation, so returning to the fragment fetches all three
        // sections anew.
        loadGuides()
    }

    private fun loadGuides() {
        // launchWhenStarted holds the block until the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            state.value = GuideListState.LoadingState

            // The three async calls start together and run concurrently; awaiting them in order
            // below only orders the reads, not the requests.
            val metaResult = async {
                compositionsRepository.getCompositionsByFilter(
                    START_INDEX,
                    5,
                    SortingOption.TrendingSorting
                )
            }

            val featuredResult = async {
                compositionsRepository.getCompositionsPage(
                    START_INDEX,
                    5
                )
            }

            val funResult = async {
                compositionsRepository.getCompositionsForFilter(
                    START_INDEX,
                    5,
                    SortingOption.TrendingSorting
                )
            }

            // All three sections must load; any failure shows the error state
            val state = Result.applicative().map3(
                metaResult.await().toResult(),
                featuredResult.await().toResult(),
                funResult.await().toResult()
            ) { (meta, featured, forFun) ->
                GuideListState.Loaded(
                    meta,
                    featured,
                    forFun
                )
            }.fold(
                success = { it },
                failure = { error ->
                    when (error) {
                        else -> {
                            // The when has only an else branch, so every kind of failure yields
                            // the same ErrorState.
                            GuideListState.ErrorState
                        }
                    }
                }
            )

            // The qualifier is required because the local val state computed above shadows the
            // field.
            this@GuideListFragment.state.apply {
                value = state
            }
        }
    }

    // Toggles the like on the server and updates the composition in every loaded section
    private fun onCompositionLike(composition: Composition) {
        // This is read once before branching; if the screen is loading or in error, only the
        // repository call is made and nothing local changes.
        val currentState = state.value

        if (composition.isLiked) {
            // Launched without waiting, so the list update below happens at once whatever the
            // repository call returns.
            lifecycleScope.launch {
                compositionsRepository.syncCompositions(composition.compositionPk)
            }

            if (currentState is GuideListState.Loaded) {
                // The copy comes from the passed composition, not the list item; for example,
                // likes 10 with isLiked true becomes likes 9 with isLiked false.
                val updatedComposition = composition.copy(
                    likes = composition.likes - 1,
                    isLiked = false
                )

                // Matching is by compositionPk, so a composition shown in several sections is
                // replaced in each.
                val updatedFeaturedComps = currentState.featuredComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                val updatedMetaComps = currentState.metaComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                val updatedFunComps = currentState.funComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                // update ignores the current value and writes lists built from the snapshot read
                // at the start.
                this@GuideListFragment.state.update {
                    GuideListState.Loaded(
                        updatedMetaComps,
                        updatedFeaturedComps,
                        updatedFunComps
                    )
                }
            }

        } else {
            lifecycleScope.launch {
                compositionsRepository.clearCompositionCache(composition.compositionPk)
            }

            if (currentState is GuideListState.Loaded) {
                // This mirrors the branch above: likes 10 with isLiked false becomes likes 11 with
                // isLiked true.
                val updatedComposition = composition.copy(
                    likes = composition.likes + 1,
                    isLiked = true
                )

                val updatedFeaturedComps = currentState.featuredComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                val updatedMetaComps = currentState.metaComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                val updatedFunComps = currentState.funComps.map {
                    if (it.compositionPk == composition.compositionPk) {
                        updatedComposition
                    } else {
                        it
                    }
                }

                this@GuideListFragment.state.update {
                    GuideListState.Loaded(
                        updatedMetaComps,
                        updatedFeaturedComps,
                        updatedFunComps
                    )
                }
            }
        }
    }

    /**
     * Loaded keeps the sections in meta, featured, fun order, matching the constructor calls in
     * loadGuides and onCompositionLike.
     */
    sealed class GuideListState {
        object LoadingState : GuideListState()
        object ErrorState : GuideListState()
        data class Loaded(
            val metaComps: List<Composition>,
            val featuredComps: List<Composition>,
            val funComps: List<Composition>
        ) : GuideListState()
    }

    companion object {
        const val START_INDEX = 0
    }
}
