/*
 * Turns filter adapter actions into coroutines on the list view model: chip clicks launch
 * FilterChangeEnabledTask and cancel clicks launch FilterChangeSelectedTask.
 */
package compositionlist

import androidx.lifecycle.viewModelScope
import app.composition.filter.CompositionSearchFilterAdapter
import kotlinx.coroutines.launch

class FilterEventHandler(
    private val fragment: BaseCompositionListFragment
) : Function1<CompositionSearchFilterAdapter.FilterAction, Unit> {

    override fun invoke(action: CompositionSearchFilterAdapter.FilterAction) {
        // The cast throws if the fragment's view model is some other type.
        val vm = fragment.getViewModel() as CompositionListViewModel
        when (action) {
            is CompositionSearchFilterAdapter.FilterAction.ChipClick -> {
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                vm.viewModelScope.launch(
                    block = FilterChangeEnabledTask(vm, action.filter)
                )
            }
            is CompositionSearchFilterAdapter.FilterAction.CancelClick -> {
                vm.viewModelScope.launch(
                    block = FilterChangeSelectedTask(vm, action.filter)
                )
            }
        }
    }

}
