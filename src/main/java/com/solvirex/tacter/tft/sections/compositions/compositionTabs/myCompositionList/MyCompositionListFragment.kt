/*
 * Lists the user's saved compositions. The view model supplies states, which renderState turns
 * into either the list or the empty onboarding group, and events, which onViewEvent turns into
 * navigation to a composition's details. setupViews wires the RecyclerView and two buttons that
 * start CompositionBuilderActivity, each with its own CompositionBuilderTrigger value. onStart
 * asks the view model to reload every time the fragment starts.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import adapters.createListAdapter
import app.composition.analytics.CompositionBuilderTrigger
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import dagger.hilt.android.AndroidEntryPoint
import app.di.ActionGlobalMyCompositionDetailsFragment
import navigation.safeNavigate
import views.hide
import views.setVisible
import views.show

@AndroidEntryPoint
class MyCompositionListFragment :
    BaseViewModelFragment<MyCompositionListViewModel.ViewState, MyCompositionListViewModel.ViewEvent>(R.layout.fragment_my_composition_list) {

    val binding by viewBinding(MyCompositionListBinder)

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val viewModelDelegate by viewModels<MyCompositionListViewModel>()

    /**
     * Created lazily on first use and held by the fragment rather than the view, so a recreated
     * view reuses the same adapter.
     */
    private val adapter: ListAdapter<Composition, *> by lazy {
        createListAdapter(
            CompositionAdapterConfigurer(this)
        )
    }

    override fun getViewModel(): MyCompositionListViewModel = viewModelDelegate

    override fun renderState(viewState: MyCompositionListViewModel.ViewState) {
        when (viewState) {
            is MyCompositionListViewModel.ViewState.DataLoaded -> {
                // The add button appears only when the "showCreateComp" argument is true. Missing
                // arguments or a missing key both give false, which keeps it hidden.
                binding.listView.show()
                binding.emptyGroup.hide()
                binding.fab.setVisible(
                    visible = arguments?.getBoolean("showCreateComp", false) ?: false,
                )
                adapter.submitList(viewState.compositions)
            }
            // The empty state hides the add button unconditionally, whatever "showCreateComp"
            // says, since onboarding offers its own button.
            MyCompositionListViewModel.ViewState.EmptyState -> {
                binding.listView.hide()
                binding.emptyGroup.show()
                binding.fab.hide()
            }
            // While loading, the views keep whatever visibility they last had.
            MyCompositionListViewModel.ViewState.LoadingState -> {
            }
        }
    }


    override fun onViewEvent(viewEvent: MyCompositionListViewModel.ViewEvent) {
        when (viewEvent) {
            is MyCompositionListViewModel.ViewEvent.NavigateToMyCompositionDetails -> {
                findNavController().safeNavigate(
                    ActionGlobalMyCompositionDetailsFragment(
                        viewEvent.compositionPk,
                        viewEvent.name
                    )
                )
            }
        }
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext())
        // The divider drawable must exist, or the !! throws a NullPointerException during view
        // setup.
        val dividerItemDecoration = DividerItemDecoration(
            context,
            layoutManager.orientation
        ).apply {
            setDrawable(
                requireContext().getDrawable(
                    R.drawable.item_decoration_composition_divider
                )!!
            )
        }

        binding.listView.adapter = adapter
        binding.listView.layoutManager = layoutManager
        binding.listView.addItemDecoration(dividerItemDecoration)


        // The two entry points to the builder pass different trigger values, so the builder can
        // tell the empty-state button from the floating button.
        binding.actionButton.setOnClickListener {
            CompositionBuilderActivity.start(requireActivity(), CompositionBuilderTrigger.EMPTY_VIEW_MY_COMP_LIST)
        }

        binding.fab.setOnClickListener {
            CompositionBuilderActivity.start(requireActivity(), CompositionBuilderTrigger.FAB_MY_COMP_LIST)
        }
    }

    /**
     * The reload runs on every start, including when the fragment becomes visible again after
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        getViewModel().refreshMyCompositions()
    }

    companion object {

    }
}
