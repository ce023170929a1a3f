/*
 * Like-toggle callback that runs only while the composition details show content. It starts a
 * repository call for the shown composition in the view model's scope: unliking clears its cache
 * and liking syncs it.
 */
package composition.detail

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.launch

class LikeToggleAction(private val fragment: DraroDorFragment) : Function1<Boolean, Unit>{
    override fun invoke(isLiked: Boolean) {
        with(fragment.viewModel) {
            val currentState = state
            if(currentState is DraroDorViewModel.UiState.Content)
                // Both launches return at once, and invoke does not wait for the repository call
                // to finish.
                if (!isLiked)
                    viewModelScope.launch {
                        repository.clearCompositionCache(currentState.draroDor.compositionPk)
                    }
                else
                    viewModelScope.launch {
                        repository.syncCompositions(currentState.draroDor.compositionPk)
                    }
        }
    }
}
