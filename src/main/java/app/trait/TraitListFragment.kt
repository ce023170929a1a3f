/*
 * Fragment that shows traits in a vertical list with dividers, driven by the view model's UiState.
 * Each render first hides the loading and error overlays, then shows the one matching the state or
 * hands loaded traits to a diffing list adapter. The error overlay's retry button is wired to a
 * ViewClickDispatcher built around this fragment.
 */
package app.trait

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.champion.view.ViewClickDispatcher
import adapters.createListAdapter
import util.ViewUtils
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import com.solvirex.tacter.tft.databinding.FragmentTraitListBinding
import com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel
import android.view.View
import app.tft.comp.Trait

class TraitListFragment : BaseFragment(R.layout.fragment_trait_list) {
    private val binding by viewBinding(FragmentTraitListBinding::bind)

    override val viewModel: TraitsListViewModel by viewModels()

    /**
     * Lazy, so one adapter is built per fragment and outlives each view; rows are matched by id
     * and redrawn only when equality differs.
     */
    private val traitsAdapter by lazy {
        createListAdapter<Trait> {
            setViewType { R.layout.list_item_trait }
            setAreItemsSame { lhs, rhs -> lhs.id == rhs.id }
            setAreContentsSame { lhs, rhs -> lhs == rhs }
            setViewHolderFactory { view, _ -> TraitViewHolder(view) }
        }
    }

    override fun onViewEvent(viewEvent: Void) {}

    override fun onDestroyView() {
        // Detaching the long-lived adapter lets the RecyclerView being destroyed be released
        // rather than stay referenced through it.
        FragmentTraitListBinding.bind(requireView()).traitsList.adapter = null
        super.onDestroyView()
    }

    override fun setupRecyclerView() {
        binding.traitsList.run {
            adapter = traitsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    override fun renderState(viewState: TraitsListViewModel.UiState) {
        // Both overlays are hidden on every render so switching states leaves no stale spinner or
        // error visible; Idle therefore shows neither.
        ViewUtils.hide(binding.traitsListLoading.root)
        ViewUtils.hide(binding.traitsConnError.root)

        when (viewState) {
            is TraitsListViewModel.UiState.Loaded -> traitsAdapter.submitList(viewState.traits)
            TraitsListViewModel.UiState.Error -> showError()
            TraitsListViewModel.UiState.Loading -> showLoading()
            TraitsListViewModel.UiState.Idle -> {}
        }
    }

    private fun showLoading() {
        ViewUtils.show(binding.traitsListLoading.root)
    }

    private fun showError() {
        // The click listener is set again on each error render, replacing any earlier one.
        binding.traitsConnError.run {
            ViewUtils.show(root)
            (tryAgainButton as View).setOnClickListener(ViewClickDispatcher(this@TraitListFragment))
        }
    }

    companion object
}
