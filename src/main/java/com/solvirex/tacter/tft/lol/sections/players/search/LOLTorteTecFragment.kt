/*
 * Shows a search screen as a dialog fragment whose content is the Compose TorteTecScreen, fed by a
 * fragment-scoped LOLTorteTecViewModel and the isFavoriteScreen navigation argument. Summoner
 * clicks go to a SummonerClickHandler built with this fragment, which can close the dialog through
 * closeScreen. Once the view exists, the fragment listens to the view model's events and dismisses
 * itself on the None event. ResultView describes a summoner-added result as a Parcelable.
 */
package com.solvirex.tacter.tft.lol.sections.players.search

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import tortetec.BottomSheetShowListener
import app.hilt.profile.TorteTecBaseFragment
import app.tortetec.SearchInjector
import tortetec.LOLTorteTecFragmentArgs
import tortetec.TorteTecScreen

@FlowPreview
class LOLTorteTecFragment : TorteTecBaseFragment() {

    /**
     * The injected flag makes repeated calls inject only once; the component is cast to
     * SearchInjector, so a component of any other type throws ClassCastException.
     */
    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as SearchInjector).injectLOLTorteTecFragment(this)
        }
    }

    /**
     * Scoped to this fragment and created lazily on first read, which happens when the composition
     * or onViewCreated first touches it.
     */
    private val viewModel by viewModels<LOLTorteTecViewModel>()

    val args: LOLTorteTecFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is given the same dialog it is attached to, so it can act on that dialog
        // when it appears.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())
        .apply {
            // Inside apply, this is the ComposeView, so the fragment has to be named explicitly as
            // this@LOLTorteTecFragment for the click handler.
            setContent {
                TorteTecScreen(
                    viewModel = viewModel,
                    isFavorite = args.isFavoriteScreen,
                    onSummonerClicked = SummonerClickHandler(this@LOLTorteTecFragment)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collected in the view lifecycle scope, so the subscription ends when the view is
        // destroyed and a new one starts with each new view; every event other than None is
        // ignored.
        viewModel.events
            .onEach {
                when (it) {
                    is LOLTorteTecViewModel.ViewEvent.None -> dismiss()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Closes this sheet; the summoner click handler calls it after handling a pick. */
    fun closeScreen() {
        dismiss()
    }

    sealed class ResultView : Parcelable {
        @Parcelize
        data class SummonerAdded(
            val summonerId: String,
            val summonerName: String,
            val region: SummonerRegion,
        ) : ResultView()
    }
}
