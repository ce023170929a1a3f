/*
 * Shows a dialog for finding a summoner by name in a chosen region and returning the pick to the
 * caller. Debounced text from the name field asks the view model to search the region currently
 * selected in the spinner. The view model's state flow drives the UI: a found summoner fills a
 * one-item list, a not-found state shows a message with the name and region, and a region-load
 * state selects that region in the spinner before attaching its selection listener. The view
 * model's add results either publish the summoner as a fragment result and dismiss, or show an
 * error alert. The binding exists only between onCreateView and onDestroyView, and all three
 * collections run in the view lifecycle scope.
 */
package com.solvirex.tacter.tft.sections.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.databinding.FragmentSummonerSearchBinding
import databinding.SummonerNotFoundContainerBinding
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.google.android.material.textfield.TextInputLayout
import tortetec.BottomSheetShowListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.champion.view.ViewClickDispatcher
import app.hilt.profile.SummonerActionHandler
import app.hilt.profile.SummonerRegionSelectListener
import app.hilt.profile.TorteTecAdapter
import app.hilt.profile.TorteTecBaseFragment
import androidx.fragment.app.setFragmentResult
import views.hide
import views.show
import widgets.listenTextChanges

class TorteTecFragment : TorteTecBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through !!, so any access
     * outside that window throws.
     */
    internal var binding: FragmentSummonerSearchBinding? = null
    internal val viewModel by viewModels<TorteTecViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is built with the dialog itself and runs when the dialog is shown.
            setOnShowListener(BottomSheetShowListener(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_summoner_search, container, false)

        // Fails the same way a view binding does when a required child is missing.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val regionSelector = root.findViewById<AppCompatSpinner>(R.id.region_selector)
            ?: throw missingView(R.id.region_selector)
        val tierName = root.findViewById<EditText>(R.id.summoner_name)
            ?: throw missingView(R.id.summoner_name)
        val tierRing = root.findViewById<TextInputLayout>(R.id.summoner_name_layout)
            ?: throw missingView(R.id.summoner_name_layout)
        // The not-found block gets its own binding, so its children are reached through
        // summonerNotFoundContainer.
        val categoryIcon = SummonerNotFoundContainerBinding.bind(
            root.findViewById<View>(R.id.summoner_not_found_container)
                ?: throw missingView(R.id.summoner_not_found_container)
        )
        val categoryName = root.findViewById<RecyclerView>(R.id.summoners_list)
            ?: throw missingView(R.id.summoners_list)
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        this.binding =
            FragmentSummonerSearchBinding(root as ConstraintLayout, regionSelector, tierName, tierRing, categoryIcon, categoryName)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps view references from outliving the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner lists every region in declaration order; the LoadRegion branch later casts
        // this adapter to ArrayAdapter to look up positions, so its type must stay.
        this.binding!!.regionSelector.adapter = ArrayAdapter<SummonerRegion>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            SummonerRegion.values()
        )
        this.binding!!.summonerNameLayout.setEndIconOnClickListener(ViewClickDispatcher(this))

        // Collection stops when the view is destroyed, so a result arriving after that is not
        // handled here.
        viewModel.addResults.asSharedFlow().onEach {
            when (it) {
                is TorteTecViewModel.AddSummonerResult.SummonerAdded -> {
                    val result = bundleOf(
                        "summonerName" to it.summonerName,
                        "summonerId" to it.summonerId,
                        "summonerRegion" to it.region
                    )
                    // A listener registered for "searchResultKey" receives a bundle with the keys
                    // summonerName, summonerId and summonerRegion.
                    setFragmentResult(
                        "searchResultKey", result
                    )
                    // Dismissed only after the result is set, so the caller gets it as the dialog
                    // closes.
                    this@TorteTecFragment.dismiss()
                }
                is TorteTecViewModel.AddSummonerResult.SummonerAddError -> {
                    val title = getString(R.string.TorteTecAddErrorTitle)
                    val body = getString(R.string.TorteTecAddErrorBody, it.summonerName)
                    // The OK button has an empty handler and only closes the alert.
                    AlertDialog.Builder(requireContext())
                        .setTitle(title)
                        .setPositiveButton(R.string.OkButton) { _, _ -> }
                        .setMessage(body)
                        .show()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // launchWhenStarted suspends collection while the view is below STARTED, so state changes
        // reach the views only while they are visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(
                SearchStateCollector(this@TorteTecFragment)
            )
        }

        // Searches once the typed name has been stable for a moment.
        this.binding!!.summonerName.listenTextChanges().debounce(500).onEach {
            // Empty or blank text is skipped. For example, typing "ab" and pausing 500 ms sends
            // one search, while typing only spaces sends none.
            if (!it.isNullOrBlank()) {
                // The region is read when the search fires, not when typing began.
                val region = this.binding!!.regionSelector.selectedItem as SummonerRegion
                viewModel.findSummonerByName(region, it.toString())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        const val DEFAULT_SELECTION = 0
    }

    /**
     * Maps each UiState to view changes through the fragment's binding and relies on collection
     * stopping with the view lifecycle.
     */
    private class SearchStateCollector(private val fragment: TorteTecFragment) :
        FlowCollector<TorteTecViewModel.UiState> {

        override suspend fun emit(value: TorteTecViewModel.UiState) {
            if (value is TorteTecViewModel.UiState.SummonerFound) {
                val tu = value.summoner
                val constraintRoot = this.fragment.binding!!.summonerNotFoundContainer.root
                constraintRoot.hide()
                this.fragment.binding!!.summonersList.show()

                val users = listOf(tu)
                // The adapter and the action handler share the same one-item list.
                val adapter = TorteTecAdapter(users, SummonerActionHandler(this.fragment, users))
                this.fragment.binding!!.summonersList.layoutManager =
                    LinearLayoutManager(this.fragment.requireContext())
                this.fragment.binding!!.summonersList.adapter = adapter
            } else if (value is TorteTecViewModel.UiState.SummonerNotFound) {
                val name = value.summonerName
                // The message shows the enum constant's name, not a display label.
                val regionId = value.region.name

                this.fragment.binding!!.summonerNotFoundContainer.root.show()
                this.fragment.binding!!.summonersList.hide()

                val content1 = this.fragment.binding!!.summonerNotFoundContainer.content1 as TextView
                content1.text = this.fragment.getString(
                    R.string.TorteTecNotFoundBody, name, regionId
                )
            } else if (value is TorteTecViewModel.UiState.Idle) {
                // Do nothing
            } else if (value is TorteTecViewModel.UiState.LoadRegion) {
                val regionId = value.region
                val regions = this.fragment.binding!!.regionSelector.adapter as ArrayAdapter<SummonerRegion>
                // The position is the region's index in the adapter, which follows the order of
                // values().
                val regionId1 = regions.getPosition(regionId)
                this.fragment.binding!!.regionSelector.setSelection(regionId1)
                // A new listener is set each time a LoadRegion state arrives, always after the
                // programmatic selection above.
                this.fragment.binding!!.regionSelector.onItemSelectedListener =
                    SummonerRegionSelectListener(this.fragment)
            }
        }
    }
}
