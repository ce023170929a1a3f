/*
 * Shows item combinations in a five-column grid and keeps one optional selected item, which is
 * held in the view model's Success state rather than in the fragment. Taps flow from the view
 * holders into onItemSelected, which rewrites the isSelected flags through updateViewState. The
 * new state comes back through onViewStateChanged to renderState, which shows exactly one of the
 * loading view, the error view or the grid. On Success, renderState either slides in the details
 * container or hides it. The only selection data the fragment keeps itself is selectedPosition,
 * which is used to scroll the grid.
 */
package items.combinations.view

import adapters.createListAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.champion.view.ViewClickDispatcher
import app.tft.comp.Item
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import com.solvirex.tacter.tft.databinding.FragmentItemsCombinationsBinding
import com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel
import extensions.dpToPx
import views.hide
import extensions.setCheckedState
import views.show

open class ItemCombinationsFragment :
    BaseLayoutFragment<Nothing, ItemCombinationsViewModel.State, ItemCombinationsViewModel>(
        R.layout.fragment_items_combinations
    ) {

    override val viewModel by viewModels<ItemCombinationsViewModel>()
    internal val binding by viewBinding(FragmentItemsCombinationsBinding::bind)

    /**
     * Set on tap and cleared by hideItemDetails, so only a selection made by tapping scrolls the
     * grid when details appear.
     */
    private var selectedPosition: Int? = null

    protected val adapterDelegate by lazy {
        createListAdapter<SelectableItemCombinations> {
            setViewType { R.layout.list_item_combinations_item }
            // Rows match by item id, and contents compare with full equality, so flipping
            // isSelected rebinds the row instead of replacing it.
            setAreItemsSame { lhs, rhs -> lhs.item.id == rhs.item.id }
            setAreContentsSame { lhs, rhs -> lhs == rhs }
            setViewHolderFactory { view, _ ->
                ItemViewHolder(view, 8.0) { item, position ->
                    onItemSelected(item, position)
                }
            }
        }
    }

    /**
     * The event type is Nothing, so this can never be called with a value.
     */
    override fun onViewEvent(viewEvent: Nothing) {

    }

    override fun setupViews() {
        binding.itemsCombinationsRecyclerview.apply {
            adapter = adapterDelegate
            layoutManager = GridLayoutManager(requireContext(), 5)
        }
        // Dismissing the container clears every selection flag, so the next Success render hides
        // the details instead of showing them again.
        binding.itemsCombinationsSelectedItemContainer.onHideListener = {
            val state = viewModel.state
            if(state is ItemCombinationsViewModel.State.Success) {
                viewModel.updateViewState {
                    state.copy(
                        items = state.items.map { it.copy(isSelected = false) }
                    )
                }
            }
        }
        (binding.itemsCombinationsConnError.tryAgainButton as View).setOnClickListener(ViewClickDispatcher(this))
        binding.itemsCombinationsShadowSwitch.setOnCheckedChangeListener(ShadowSwitchListener(this))
    }

    override fun onViewStateChanged(viewState: ItemCombinationsViewModel.State) {
        renderState(viewState)
    }

    /**
     * Tapping the item that is already selected clears every flag. Tapping A while B is selected
     * sets true only on entries whose id matches A.
     */
    open fun onItemSelected(item: Item, position: Int) {
        // Stored before the state update, so the show-animation callback in renderState can scroll
        // to this position.
        selectedPosition = position
        val state = viewModel.state
        if(state is ItemCombinationsViewModel.State.Success) {
            if(item.id == state.selectedItem?.id) {
                val currentState = viewModel.state
                if (currentState is ItemCombinationsViewModel.State.Success) {
                    viewModel.updateViewState {
                        currentState.copy(
                            items = currentState.items.map { it.copy(isSelected = false) }
                        )
                    }
                }
            } else {
                viewModel.updateViewState {
                    state.copy(
                        items = state.items.map { it.copy(isSelected = it.item.id == item.id) }
                    )
                }
            }
        }
    }

    /**
     * Restores the plain 8dp top padding and removes the bottom inset that was added for the
     * details container.
     */
    private fun hideItemDetails() {
        selectedPosition = null
        binding.itemsCombinationsSelectedItemContainer.hideWithAnimation()
        binding.itemsCombinationsRecyclerview.setPadding(
            0,
            requireContext().dpToPx(8),
            0,
            0
        )
    }

    /**
     * Every state first hides all three views and then shows one, so a view from the previous
     * state is never left visible.
     */
    open fun renderState(viewState: ItemCombinationsViewModel.State) {
        // hide all visibilities
        binding.itemsCombinationsRecyclerview.hide()
        binding.itemsCombinationsLoadingView.root.hide()
        binding.itemsCombinationsConnError.root.hide()
        when(viewState) {
            ItemCombinationsViewModel.State.Loading -> {
                binding.itemsCombinationsLoadingView.root.show()
                hideItemDetails()
            }
            ItemCombinationsViewModel.State.Error -> {
                binding.itemsCombinationsConnError.root.show()
                hideItemDetails()
            }
            is ItemCombinationsViewModel.State.Success -> {
                binding.itemsCombinationsRecyclerview.show()
                binding.itemsCombinationsShadowSwitch.setCheckedState(viewState.showShadowSwitch)
                submitItems(viewState.items)
                // No selected item means the details are hidden, which also resets the padding and
                // selectedPosition.
                viewState.selectedItem?.let { item ->
                    binding.itemsCombinationsSelectedItemContainer.showWithAnimation {
                        // The bottom padding is the container's height plus 16dp, measured inside
                        // the animation callback, so the last rows can scroll out from behind the
                        // container.
                        binding.itemsCombinationsRecyclerview.setPadding(
                            0,
                            requireContext().dpToPx(8),
                            0,
                            binding.itemsCombinationsSelectedItemContainer.height + requireContext().dpToPx(16)
                        )
                        selectedPosition?.let { position ->
                            binding.itemsCombinationsRecyclerview.smoothScrollToPosition(position)
                        }
                    }
                    binding.itemsCombinationsSelectedItemContainer.setItem(item)
                } ?: run { hideItemDetails() }
            }
        }
    }

    /**
     * Open, so subclasses can change how the list reaches the adapter.
     */
    open fun submitItems(items: List<SelectableItemCombinations>) {
        adapterDelegate.submitList(items)
    }

    companion object

}
