/*
 * Hosts the champions tab of the composition search: a vertical, divided list backed by
 * CompositionSearchChampionsAdapter, fed with champion filters from a view model shared with the
 * parent fragment. Row clicks go back to that view model.
 */
package app.composition.search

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
import androidx.recyclerview.widget.RecyclerView
import app.composition.filter.CompositionSearchTabsViewModel
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentCompositionSearchChampionsBinding
import com.solvirex.tacter.tft.model.CompositionFilter

class CompositionSearchChampionsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, since the fragment can outlive its view.
     */
    private var binding: FragmentCompositionSearchChampionsBinding? = null
    /**
     * Owned by the parent fragment, so every child using the same owner shares one instance and
     * its uiState.
     */
    private val viewModel by viewModels<CompositionSearchTabsViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentCompositionSearchChampionsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.championsList.also {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = CompositionSearchChampionsAdapter(
                mutableListOf()
            ) { item -> viewModel.onFilterItemClick(item) }
            it.addItemDecoration(
                DividerItemDecoration(
                    it.context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.item_decoration_composition_divider
                        )!!
                    )
                }
            )
        }

        // Runs on the view lifecycle: it suspends below STARTED and is cancelled when the view is
        // destroyed, which keeps binding set while it runs.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                // Only Content changes the rows; Loading and Empty leave the previous list on
                // screen.
                when (it) {
                    is CompositionSearchTabsViewModel.UiState.Content -> {
                        (binding!!.championsList.adapter as CompositionSearchChampionsAdapter).submitList(
                            if (it.championFilters.isNotEmpty()) {
                                it.championFilters
                            } else {
                                listOf(CompositionFilter.NoneFilter)
                            },
                        )
                    }
                    is CompositionSearchTabsViewModel.UiState.Loading -> {}
                    is CompositionSearchTabsViewModel.UiState.Empty -> {}
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
