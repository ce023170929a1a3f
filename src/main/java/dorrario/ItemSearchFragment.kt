/*
 * Adds a search box and two extra grids to the item combinations screen. The query filters the
 * main list by item name and is reapplied from the last Success state on every edit. On Success
 * the fragment also fills a best-items grid from selectedChampion and a grid of items that have
 * traits. Selecting an item forwards it to onItemClick and empties the box.
 */
package dorrario

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.composition.builder.NotesFocusListener
import app.tft.comp.Champion
import app.tft.comp.Item
import extensions.dpToPx
import views.show
import adapters.createListAdapter
import app.ads.util.toMatchDto
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel
import items.combinations.view.ItemCombinationsFragment
import items.combinations.view.SelectableItem

/**
 * List of items, uses search query to filter the list
 */
class ItemSearchFragment : ItemCombinationsFragment() {

    var onItemClick: (Item) -> Unit = {}
    var onFocusChanged: (Boolean) -> Unit = {}
    var searchQuery: String = ""

    /**
     * Must be set before a Success render for that champion's items to appear; null or an empty
     * items list skips the best-items section.
     */
    var selectedChampion: Champion? = null

    override fun setupViews() {
        super.setupViews()

        binding.itemsListSearch.show()
        binding.itemsListSearch.doAfterTextChanged { editable ->
            searchQuery = editable.toString()

            (viewModel.state as? ItemCombinationsViewModel.State.Success)?.also { state ->
                submitItems(state.items)
            }
        }
        binding.itemsListSearch.onFocusChangeListener = NotesFocusListener(this)
        binding.itemsCombinationsRecyclerview.setPadding(0, 0, 0, dpToPx(requireContext(), 67))

        binding.bestItemsRecycler.adapter = bestItemsAdapter
        // Both extra grids show five cells per row.
        binding.bestItemsRecycler.layoutManager =
            GridLayoutManager(requireContext(), 5)

        binding.spatulaItemsRecycler.adapter = spatulaItemsAdapter
        binding.spatulaItemsRecycler.layoutManager =
            GridLayoutManager(requireContext(), 5)
    }

    override fun onViewStateChanged(viewState: ItemCombinationsViewModel.State) = renderState(viewState as ItemCombinationsViewModel.State)

    /**
     * section is ignored. Emptying the box fires the text watcher, which restores the full list
     * when the state is Success.
     */
    override fun onItemSelected(item: Item, section: Int) {
        onItemClick.invoke(item)
        binding.itemsListSearch.setText("")
        binding.itemsListSearch.clearFocus()
    }

    /**
     * Non-Success states change nothing here beyond what super.renderState does.
     */
    override fun renderState(viewState: ItemCombinationsViewModel.State) {
        super.renderState(viewState)
        when (viewState) {
            is ItemCombinationsViewModel.State.Success -> {
                selectedChampion?.items?.takeIf { it.isNullOrEmpty().not() }?.also { list ->
                    binding.bestItemsGroup.show()
                    binding.bestItemsTitle.text =
                        getString(R.string.ItemInput_BestItems, selectedChampion?.name)
                    // Each of the champion's items is converted with toMatchDto and shown
                    // unselected.
                    bestItemsAdapter.submitList(list.map { SelectableItem(toMatchDto(it), false) })
                }

                binding.spatulaItemsGroup.show()
                // This grid ignores the search query and keeps only items whose traits are neither
                // null nor empty.
                spatulaItemsAdapter.submitList(viewState.items
                    .filter { it.item.traits.isNullOrEmpty().not() })

                binding.allItemsGroup.show()
            }
            else -> {}
        }
    }

    /**
     * Matching is a case-insensitive substring test, so an empty query keeps every item, and query
     * "sw" keeps a name containing "Sw".
     */
    override fun submitItems(items: List<SelectableItem>) {
        adapterDelegate.submitList(items.filter {
            it.item.name.contains(searchQuery, true)
        })
    }

    /**
     * Built on first access, which happens in setupViews when it is attached to its recycler.
     */
    private val bestItemsAdapter: ListAdapter<SelectableItem, *> by lazy {
        createListAdapter(AdapterConfigurator(this))
    }

    private val spatulaItemsAdapter: ListAdapter<SelectableItem, *> by lazy {
        createListAdapter(FavoriteListBuilder(this))
    }

    companion object {
        /** Read by NotesFocusListener. */
        const val DEFAULT_FLAGS = 0
    }
}
