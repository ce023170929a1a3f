/*
 * Like-toggle callback for the composition screen. When the view model is in its Content state, it
 * launches a repository call in viewModelScope keyed by the composition's pk; in any other state
 * it does nothing.
 */
package app.drarodor

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import kotlinx.coroutines.launch

class LikeToggleHandler(
    private val fragment: MyDraroDorFragment,
) : (Boolean) -> Unit {
    override fun invoke(isLiked: Boolean) {
        with(fragment.viewModel) {
            when (val viewState = state) {
                is MyDraroDorViewModel.ViewState.Content -> {
                    // Unliking clears the cached composition, while liking syncs it. Each branch
                    // starts its own coroutine, so invoke returns before the repository work
                    // finishes, and nothing here orders the launches from quick repeated toggles.
                    if (isLiked.not()) {
                        viewModelScope.launch {
                            compositionsRepository.clearCompositionCache(viewState.compositionDetails.compositionPk)
                        }
                    } else {
                        viewModelScope.launch {
                            compositionsRepository.syncCompositions(viewState.compositionDetails.compositionPk)
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
