/*
 * One class serves the my-composition details screen in several roles. Each instance is built with
 * a kind and implements the scroll, menu and click interfaces, but only the callback that matches
 * its kind acts. Every callback reads fragment.viewModel and its current state when the event
 * arrives, not when the listener is made. Navigation goes through the fragment's NavController,
 * and state changes go through updateViewState. Events are sent from coroutines launched in the
 * view model's scope.
 */
package app.drarodor

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import app.ui.util.viewModelScope
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewAction
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewState
import extensions.dp
import kotlinx.coroutines.launch

/**
 * The listeners of the my-composition details screen. kind 0 listens to the scroll view (the
 * toolbar title fades in over the first 56dp scrolled), 1 handles the toolbar menu (share, edit,
 * delete, duplicate), 2 is the toolbar's back arrow, 3 closes the champion panel and 4 opens the
 * selected champion's details.
 */
class FragmentEventListener(
    private val fragment: MyDraroDorFragment,
    private val kind: Int,
) : NestedScrollView.OnScrollChangeListener, Toolbar.OnMenuItemClickListener, View.OnClickListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (kind != 0) return
        val fadeHeight = fragment.requireContext().dp(56)
        // The alpha is scrollY divided by the fade height, clamped to 0..1. If dp(56) gives 168,
        // scrolling 84 gives 0.5, and anything from 168 on stays fully opaque. A negative scrollY
        // gives 0, and nothing happens when toolbarTitleView is null.
        fragment.toolbarTitleView?.alpha = (scrollY.toFloat() / fadeHeight).coerceIn(0f, 1f)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false marks the item as not handled whenever this instance is not the menu
        // listener.
        if (kind != 1) return false
        val viewModel = fragment.viewModel
        val state = viewModel.state
        return when (item.itemId) {
            R.id.share_composition -> {
                viewModel.handleShareAction(CompSection.COMP_DETAILS_NAV_BAR)
                true
            }
            R.id.edit_composition -> {
                viewModel.viewModelScope.launch { viewModel.sendEvent(ViewAction.EditComposition) }
                true
            }
            R.id.delete_composition -> {
                // Only the owner may delete; the fragment asks for confirmation first.
                val action = if (state.shouldShowOwnerActions) ViewAction.ConfirmDelete else ViewAction.CantDelete
                viewModel.viewModelScope.launch { viewModel.sendEvent(action) }
                true
            }
            R.id.duplicate_composition -> {
                viewModel.viewModelScope.launch {
                    // The check uses the state read at click time. Anything other than Content
                    // with showDuplicate set sends CantDuplicate instead of duplicating.
                    if (state is ViewState.Content && state.showDuplicate) {
                        viewModel.duplicateCompositionAction(state)
                    } else {
                        viewModel.sendEvent(ViewAction.CantDuplicate)
                    }
                }
                true
            }
            else -> false
        }
    }

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val state = viewModel.state
        when (kind) {
            2 -> fragment.findNavController().navigateUp()
            // Outside Content there is no champion panel, so kinds 3 and 4 ignore the click in any
            // other state.
            3 -> if (state is ViewState.Content) {
                viewModel.updateViewState(ClearChampionViewStateUpdate(state))
            }
            4 -> if (state is ViewState.Content) {
                viewModel.viewModelScope.launch { viewModel.navigateToChampionAction(state) }
            }
        }
    }
}
