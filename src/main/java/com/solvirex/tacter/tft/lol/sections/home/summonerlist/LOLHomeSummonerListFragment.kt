/*
 * Shows a Compose list of summoners and reports the user's choice to the screen beneath it in the
 * navigation back stack. The view model is built from injected dependencies plus the summoners and
 * summoner id passed as navigation arguments, so inject must run before viewModel is first read.
 * Select and delete write a parcelable SummonerAction under the shared key "home_summoner_event"
 * and then navigate up. Add navigates up first and then writes to the entry that has become
 * current.
 */
package com.solvirex.tacter.tft.lol.sections.home.summonerlist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvirex.tacter.tft.lol.model.LOLSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import lolsummoners.BaseFragment
import app.home.args.HomeArgsInjector
import app.home.args.LOLHomeSummonerListFragmentArgs
import app.home.args.SummonerListViewModel
import app.home.args.summonerScreen as SummonerScreen

class LOLHomeSummonerListFragment : BaseFragment() {

    /**
     * Casts the given component to HomeArgsInjector; a component of any other type throws
     * ClassCastException.
     */
    override fun inject(component: Any) {
        (component as HomeArgsInjector).injectLOLHomeSummonerListFragment(this)
    }

    @Inject
    lateinit var summonerListFactory: SummonerListViewModel.SummonerListDependencies

    private val args: LOLHomeSummonerListFragmentArgs by navArgs()
    /**
     * Created lazily on first access, which here happens inside setContent. By then
     * summonerListFactory must be injected, or the lateinit read throws.
     */
    private val viewModel: SummonerListViewModel by viewModels {
        SummonerListViewModel.SummonerListViewModelFactory(summonerListFactory, args.summoners.toList(), args.summonerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SummonerScreen(
                    viewModel = viewModel,
                    selectSummonerCallback = ::handleSelectSummonerCallback,
                    addSummonerCallback = ::handleAddSummonerCallback,
                    deleteSummonerCallback = ::handleDeleteSummonerCallback
                )
            }
        }
    }

    // Each callback hands its action to the previous back stack entry and leaves this screen.
    private fun handleSelectSummonerCallback(summoner: LOLSummoner) {
        // If no entry sits below this screen, the safe calls skip the write and only navigateUp
        // runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            key = "home_summoner_event",
            value = SummonerAction.ChangeSummoner(
                summoner.id, summoner.name, summoner.region
            )
        )
        findNavController().navigateUp()
    }

    // Set once this sheet is closed: the home, still started under the sheet, opens the search at once,
    // which a later navigateUp would close again.
    private fun handleAddSummonerCallback() {
        findNavController().navigateUp()
        // After navigateUp, the current entry is the one that was beneath this sheet, so this
        // event reaches the same entry that the other two callbacks reach through
        // previousBackStackEntry.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            key = "home_summoner_event", value = SummonerAction.AddSummoner
        )
    }

    private fun handleDeleteSummonerCallback(summoner: LOLSummoner) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            key = "home_summoner_event",
            value = SummonerAction.RemoveSummoner(
                summoner.id, summoner.name, summoner.region
            )
        )
        findNavController().navigateUp()
    }

    /**
     * Parcelable so each action can be stored in a SavedStateHandle; all three subtypes share one
     * key and differ only by type.
     */
    sealed class SummonerAction : Parcelable {
        @Parcelize
        data class ChangeSummoner(
            val summonerId: String,
            val summonerName: String,
            val region: SummonerRegion
        ) : SummonerAction()

        /**
         * An object, since adding a summoner carries no summoner data.
         */
        @Parcelize
        object AddSummoner : SummonerAction()

        @Parcelize
        data class RemoveSummoner(
            val summonerId: String,
            val summonerName: String,
            val region: SummonerRegion
        ) : SummonerAction()
    }
}
