/*
 * Shows a list of composition filters in a RecyclerView, fed by a view model that is shared with
 * the parent fragment. The view binding is created in onCreateView, set up in onViewCreated and
 * cleared in onDestroyView, so it only exists while the view does. Each Content state replaces the
 * adapter's list with the item filters, or with a single NoneFilter row when there are none. Row
 * taps go back to the view model through onFilterItemClick.
 */
package app.composition.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.composition.filter.CompositionSearchTabsViewModel
import app.composition.filter.CompositionSearchTabsViewModel.UiState
import app.composition.search.CompositionSearchChampionsAdapter as CompositionSearchAdapter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentCompositionSearchItemsBinding
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.model.CompositionFilter.NoneFilter

class CompositionSearchItemsFragment : Fragment() {

    companion object {
        const val INITIAL_TAB_INDEX: Int = 0
    }

    /**
     * Scoped to the parent fragment, so every child fragment of that parent using this owner gets
     * the same view model instance and state.
     */
    private val viewModel: CompositionSearchTabsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Holds a value only between onCreateView and onDestroyView; reads outside that window throw
     * on the not-null assertion.
     */
    private var binding: FragmentCompositionSearchItemsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompositionSearchItemsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not hold it
        // while it has no view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to assert here because onCreateView has just set the binding before onViewCreated
        // runs.
        val binding = binding!!
        val recyclerView = binding.itemsList
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        val onItemClick: (CompositionFilter) -> Unit = { viewModel.onFilterItemClick(it) }
        // Starts with an empty list; rows appear only once the state collector below submits one.
        recyclerView.adapter = CompositionSearchAdapter(arrayListOf(), onItemClick)


        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        val typedDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.item_decoration_composition_divider)
        // setDrawable needs a non-null drawable, so the lookup result is asserted.
        dividerItemDecoration.setDrawable(typedDrawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // Tied to the view lifecycle, collection pauses when the view is stopped and ends when it
        // is destroyed, which keeps the binding assertion inside it valid.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Loading and Empty leave the current list as it is; a Content state with an empty
            // filter list becomes [NoneFilter], so one placeholder row is shown.
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is UiState.Content -> (this@CompositionSearchItemsFragment.binding!!.itemsList.adapter as CompositionSearchAdapter).submitList(
                        uiState.itemFilters.ifEmpty { listOf(NoneFilter) }
                    )
                    is UiState.Loading -> {}
                    is UiState.Empty -> {}
                }

            }
        }
    }
}
