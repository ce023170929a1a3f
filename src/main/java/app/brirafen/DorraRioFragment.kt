/*
 * Shows a horizontal row of items from the "items" argument, keeps one of them marked selected,
 * and shows that item in a details panel. Selection state lives only in selectableItems. Each
 * reassignment of that list resubmits it to the adapter, so both tapping a row and hiding the
 * panel work by replacing the list with copies. The first item starts selected with its details
 * shown.
 */
package app.brirafen

import adapters.createListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.databinding.FragmentBriraFenItemsBinding
import app.tft.comp.Item
import items.combinations.view.ItemViewHolder
import views.show
import items.combinations.view.SelectableItem
import kotlin.properties.Delegates

/**
 * Lists the items passed in the "items" argument and shows the details of the selected one
 */
class DorraRioFragment : Fragment(R.layout.fragment_champion_details_items) {
    
    companion object {
        private object ItemsBinder : (View) -> FragmentBriraFenItemsBinding {
            override fun invoke(view: View) = FragmentBriraFenItemsBinding.bind(view)
        }
        
    
    }
    
    private val binding by FragmentViewBindingDelegate(this@DorraRioFragment, ItemsBinder )

    private val itemsAdapter by lazy {
        createListAdapter<SelectableItem> {
            viewType = CombinationItemLayoutProvider
            // Rows match by item id but count as changed on any difference, so flipping isSelected
            // rebinds only the rows whose flag changed.
            areItemsSame = ItemContentsEquality
            areContentsSame = ItemEquality
            
            // A tap rebuilds the list with only the tapped position selected; tapping position 2
            // of four rows gives flags false, false, true, false.
            viewHolderFactory = { view, _ ->
                ItemViewHolder(view, 4.0) { item, position ->
                    selectableItems = selectableItems.mapIndexed { index, combinationItem ->
                        if (index == position) combinationItem.copy(isSelected = true)
                        else combinationItem.copy(isSelected = false)
                    }
                    
                    showItem(item)
                }
            }
        }
    }
                                                              
    // every reassignment submits the new list to the adapter
    private var selectableItems: List<SelectableItem> by Delegates.observable(emptyList()) { _, _, newItems ->
        itemsAdapter.submitList(newItems)
    }
    
    /**
     * Makes the details panel visible before filling it with the item.
     */
    private fun showItem(item: Item) = with(binding.itemDetails) {
        show()
        binding.itemDetails.setItem(item)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.itemDetails.setPadding(0, 0, 0, 0)
        binding.itemDetails.setBackgroundResource(0)
        // Hiding the panel clears every selection, so no row stays highlighted without its
        // details.
        binding.itemDetails.onHideListener = {
            selectableItems = selectableItems.map { it.copy(isSelected = false) }
        }
        
        binding.itemsContainer.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            
        }
       
        // rendering from argument, the first item starts selected
        val items = requireArguments().getSerializable("items") as ArrayList<Item>
        selectableItems = items.mapIndexed { i, item -> SelectableItem(item, i == 0) }
        
        // An empty "items" list makes first() throw NoSuchElementException here.
        showItem(selectableItems.first().item)
       
    }
    
}
