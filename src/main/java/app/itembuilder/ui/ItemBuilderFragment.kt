/*
 * Drives the item builder screen: setupViews wires two five-column grids to list adapters and
 * attaches click listeners, and renderState maps each view model state onto the layout. Each
 * render first hides the loading and connection-error views, so only the branch for the current
 * state shows one of them again. Loaded states feed base items and combinations into the adapters.
 * Loading, Error and a Loaded state without a selection all call showEmptyState, which hides the
 * selected-item panel and resets the scroll padding. Hiding that panel while Loaded sends a
 * DeselectAllUpdate back to the view model.
 */
package app.itembuilder.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import adapters.createListAdapter
import extensions.dpToPx
import views.hide
import views.show
import app.ui.util.showIf
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.databinding.FragmentItemsBuilderBinding
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel

class ItemBuilderFragment : LayoutFragment(R.layout.fragment_items_builder) {

    internal val binding by FragmentViewBindingDelegate(this) { view -> FragmentItemsBuilderBinding.bind(view) }
    override val viewModel: ItemBuilderViewModel by viewModels()

    private var columnCount = 2

    /**
     * Lazy, so the adapter is built on first use, whether that is setupViews attaching it or
     * renderState submitting a list.
     */
    private val itemsAdapter by lazy { createListAdapter(ItemAdapterConfigurator(this)) }

    private val combinationsAdapter by lazy { createListAdapter(ListAdapterConfigurator(this)) }

    override fun setupViews() {
        binding.itemsBuilderRecyclerview.apply {
            adapter = itemsAdapter
            layoutManager = GridLayoutManager(requireContext(), 5)
        }

        binding.itemsBuilderCombinationsRecyclerview.apply {
            adapter = combinationsAdapter
            layoutManager = GridLayoutManager(requireContext(), 5)
        }
        binding.itemsBuilderClearSelectionButton.setOnClickListener(ItemBuilderClickListener(this,0))
        (binding.itemsBuilderConnectionError.tryAgainButton as View).setOnClickListener(ItemBuilderClickListener(this,1))
        binding.itemsBuilderEmptyImage.setOnClickListener(ItemBuilderClickListener(this, 2))
        // The update is sent only while the state is Loaded; in Loading or Error the hide is
        // ignored.
        binding.itemsBuilderSelectedItemContainer.onHideListener = {
            val state = viewModel.state
            if (state is ItemBuilderViewModel.State.Loaded) {
                viewModel.updateState(DeselectAllUpdate(state))
            }
        }
    }

    override fun renderState(viewState: ItemBuilderViewModel.State) {
        val container = binding.itemsBuilderLoadingView.root
        container.hide()
        binding.itemsBuilderConnectionError.root.hide()

        when (viewState) {
            ItemBuilderViewModel.State.Loading -> {
                hideContent()
                container.show()
                showEmptyState()
            }
            ItemBuilderViewModel.State.Error -> {
                hideContent()
                binding.itemsBuilderConnectionError.root.show()
                showEmptyState()
            }
            is ItemBuilderViewModel.State.Loaded -> {
                binding.itemsBuilderRecyclerview.show()
                binding.itemsBuilderCombinationsRecyclerview.show()
                binding.itemsBuilderCombinationsLabel.show()
                binding.itemsBuilderClearSelectionButton.show()
                binding.itemsBuilderSectionsSeparator.show()
                // The empty text and image show only when there are no combinations; with one or
                // more they are hidden.
                binding.itemsBuilderEmptyText.showIf(viewState.combinedItems.isEmpty())
                binding.itemsBuilderEmptyImage.showIf(viewState.combinedItems.isEmpty())

                itemsAdapter.submitList(viewState.baseItems)
                combinationsAdapter.submitList(viewState.combinedItems)

                val selectedItem = viewState.selectedItem

                if (selectedItem != null) {
                    // With a selection the panel is animated in and given the item, with a
                    // PaddingUpdater built on this fragment; the null case resets padding through
                    // showEmptyState instead.
                    binding.itemsBuilderSelectedItemContainer.showWithAnimation(PaddingUpdater(this))
                    binding.itemsBuilderSelectedItemContainer.setItem(selectedItem)
                } else {
                    showEmptyState()
                }
            }
        }
    }

    override fun onViewEvent(viewEvent: Void) {
    }

    private fun hideContent() {
        binding.itemsBuilderRecyclerview.hide()
        binding.itemsBuilderCombinationsRecyclerview.hide()
        binding.itemsBuilderCombinationsLabel.hide()
        binding.itemsBuilderClearSelectionButton.hide()
        binding.itemsBuilderSectionsSeparator.hide()
        binding.itemsBuilderEmptyText.hide()
        binding.itemsBuilderEmptyImage.hide()
    }

    private fun showEmptyState() {
        binding.itemsBuilderSelectedItemContainer.hideWithAnimation()
        // Top padding returns to ANCHOR_MARGIN, 8 dp converted to pixels for the current context,
        // with the other sides at zero.
        binding.itemsBuilderScrollview.setPadding(
            0,
            dpToPx(requireContext(), ANCHOR_MARGIN),
            0,
            0
        )
    }

    companion object {
        private const val ANCHOR_MARGIN = 8
    }
}
