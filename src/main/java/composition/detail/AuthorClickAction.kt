/*
 * Click callback that takes an author key and emits an event to navigate to that user, sent from
 * the view model's coroutine scope.
 */
package composition.detail

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.launch

class AuthorClickAction(private val fragment: DraroDorFragment) : Function1<String, Unit>{
    override fun invoke(authorPk: String) = with(fragment.viewModel) {
        viewModelScope.launch{ sendEvent(DraroDorViewModel.Event.NavigateToTacterUser(authorPk))}
        // This trailing Unit makes the with-block, and so invoke, return Unit instead of the
        // launched Job.
        Unit
    }
}
