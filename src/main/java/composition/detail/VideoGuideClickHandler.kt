/*
 * Takes a video guide URL and asks the DraroDorFragment's view model to open it, inside a
 * coroutine launched in viewModelScope.
 */
package composition.detail

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import kotlinx.coroutines.launch

class VideoGuideClickHandler(private val fragment: DraroDorFragment) : Function1<String, kotlin.Unit> {

    override fun invoke(url: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.openVideoGuide(url) }
    }

}
