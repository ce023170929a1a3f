package app.itembuilder.ui

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.ads.util.AdsUtils
import app.ui.util.dpToPx
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showIf
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.databinding.FragmentItemsBuilderBinding
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel

/**
 * Item builder screen: a grid of base items and a grid of the combinations they form, plus a panel
 * for the selected combination.
 */
class ItemBuilderFragment : LayoutFragment(R.layout.fragment_items_builder) {

    private val binding by FragmentViewBindingDelegate(this) { view -> FragmentItemsBuilderBinding.bind(view) }
    override val viewModel: ItemBuilderViewModel by viewModels()

    private var columnCount = 2

    private val itemsAdapter by lazy { AdsUtils.createRecyclerAdapter(ItemAdapterConfigurator(this)) }

    private val combinationsAdapter by lazy { AdsUtils.createRecyclerAdapter(ListAdapterConfigurator(this)) }

    override fun setupViews() {
        binding.itemsBuilderRecyclerview.apply {
            adapter = itemsAdapter
            // Both grids use five columns.
            layoutManager = GridLayoutManager(requireContext(), 5)
        }

        binding.itemsBuilderCombinationsRecyclerview.apply {
            adapter = combinationsAdapter
            layoutManager = GridLayoutManager(requireContext(), 5)
        }
        binding.itemsBuilderClearSelectionButton.setOnClickListener(ItemBuilderClickListener(this,0))
        binding.itemsBuilderConnectionError.tryAgainButton.setOnClickListener(ItemBuilderClickListener(this,1))
        binding.itemsBuilderEmptyImage.setOnClickListener(ItemBuilderClickListener(this, 2))
        // Hiding the selected-item panel clears the whole selection, but only while content is
        // shown; other states have nothing to deselect.
        binding.itemsBuilderSelectedItemContainer.setOnHideListener {
            val state = viewModel.state
            if (state is ItemBuilderViewModel.State.Content) {
                viewModel.updateState(DeselectAllUpdate(state))
            }
        }
    }

    override fun renderState(viewState: ItemBuilderViewModel.State) {
        // Loading and error views are hidden first, so each state below shows only its own views.
        val container = binding.itemsBuilderLoadingView.root
        container.hide()
        binding.itemsBuilderConnectionError.root.hide()

        when (viewState) {
            ItemBuilderViewModel.State.Loading -> {
                hideContent()
                container.show()
                showEmptyState()
            }
            ItemBuilderViewModel.State.ConnectionError -> {
                hideContent()
                binding.itemsBuilderConnectionError.root.show()
                showEmptyState()
            }
            is ItemBuilderViewModel.State.Content -> {
                binding.itemsBuilderRecyclerview.show()
                binding.itemsBuilderCombinationsRecyclerview.show()
                binding.itemsBuilderCombinationsLabel.show()
                binding.itemsBuilderClearSelectionButton.show()
                binding.itemsBuilderSectionsSeparator.show()
                // The empty hint appears only when no combination matches the current picks.
                binding.itemsBuilderEmptyText.showIf(viewState.combinedItems.isEmpty())
                binding.itemsBuilderEmptyImage.showIf(viewState.combinedItems.isEmpty())

                itemsAdapter.submitList(viewState.baseItems)
                combinationsAdapter.submitList(viewState.combinedItems)

                val selectedItem = viewState.getSelectedItem()

                if (selectedItem != null) {
                    binding.itemsBuilderSelectedItemContainer.showWithAnimation(PaddingUpdater(this))
                    binding.itemsBuilderSelectedItemContainer.setItem(selectedItem)
                } else {
                    // With nothing selected, the panel is hidden and the scroll padding falls back
                    // to the small default.
                    showEmptyState()
                }
            }
        }
    }

    /**
     * This screen handles no view events.
     */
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
        // Sets the top padding to ANCHOR_MARGIN, replacing whatever padding the selected-item
        // panel needed.
        binding.itemsBuilderScrollview.setPadding(
            0,
            dpToPx(requireContext(), ANCHOR_MARGIN),
            0,
            0
        )
    }

    companion object {
        /**
         * In dp; converted with dpToPx before use.
         */
        private const val ANCHOR_MARGIN = 8
    }
}
