package app.drarodor

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.util.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.launch

/**
 * The clicks of the composition details screen. kind 0 is the toolbar's back arrow, 1 closes the
 * champion panel, 2 opens the selected champion's details and 3 is the unlock-Pro button.
 */
class FragmentClickListener(
    private val fragment: DraroDorFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> viewModel.updateState {
                // Only a Content state has a panel to close.
                if (this is DraroDorViewModel.UiState.Content) copy(selectedChampion = null) else this
            }
            2 -> {
                val state = viewModel.state
                val champion = (state as? DraroDorViewModel.UiState.Content)?.selectedChampion
                if (champion != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.sendEvent(DraroDorViewModel.Event.NavigateToBriraFen(champion))
                    }
                }
            }
            else -> viewModel.onProSectionClicked()
        }
    }
}
