/*
 * Shows a vertical list of trait filters and sends each tap back to a view model shared with the
 * parent fragment. The binding exists only between onCreateView and onDestroyView, and the setup
 * in onViewCreated depends on it being set. The state collector runs on the view's lifecycle. Each
 * Content state replaces the adapter's list, while Empty and Loading leave the list as it is.
 */
package composition.search.traits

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
import app.composition.search.CompositionSearchChampionsAdapter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentCompositionSearchTraitsBinding
import com.solvirex.tacter.tft.model.CompositionFilter

class CompositionSearchTraitsFragment : Fragment() {

    /**
     * Scoped to the parent fragment through requireParentFragment, so sibling fragments under that
     * parent share this instance; it throws if this fragment has no parent fragment.
     */
    private val viewModel: CompositionSearchTabsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var binding: FragmentCompositionSearchTraitsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompositionSearchTraitsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; any binding!! access after this
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.traitsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The list starts empty and is filled later by submitList in the Content branch.
            adapter = CompositionSearchChampionsAdapter(ArrayList<CompositionFilter>()) { item ->
                viewModel.onFilterItemClick(item)
            }
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.item_decoration_composition_divider
                    )!!
                )
            })
        }
        // Tied to viewLifecycleOwner so the collector is cancelled with the view, and it is paused
        // while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                when (state) {
                    is CompositionSearchTabsViewModel.UiState.Empty -> {
                    }
                    is CompositionSearchTabsViewModel.UiState.Loading -> {
                    }
                    is CompositionSearchTabsViewModel.UiState.Content -> {
                        (binding!!.traitsList.adapter as CompositionSearchChampionsAdapter).submitList(
                            if (state.traitFilters.isEmpty()) {
                                // An empty trait list becomes a single NoneFilter row, so zero
                                // traits still shows one row.
                                listOf(CompositionFilter.NoneFilter)
                            } else {
                                state.traitFilters
                            }
                        )
                    }
                }
            }
        }
    }
}
