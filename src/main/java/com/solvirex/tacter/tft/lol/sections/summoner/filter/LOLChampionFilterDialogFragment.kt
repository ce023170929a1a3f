/*
 * Shows a bottom-sheet dialog whose content is a Compose champion search screen, and passes the
 * picked champion back to the screen that opened it. The view model is scoped to this fragment and
 * built from injected dependencies plus the summonerId navigation argument. Its actions are
 * collected while the view lives. A SelectChampion action stores the champion in the previous
 * back-stack entry under "championKey" and then closes the sheet.
 */
package com.solvirex.tacter.tft.lol.sections.summoner.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.champion.ui.LOLChampionFilterDialogFragmentArgs
import app.champion.ui.ChampionFilterViewModel
import app.champion.ui.ChampionSearchScreen
import app.champion.ui.HiltBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tortetec.BottomSheetShowListener

@AndroidEntryPoint
class LOLChampionFilterDialogFragment : HiltBottomSheetFragment() {

    @Inject
    lateinit var filterFactory: ChampionFilterViewModel.FilterDependencies

    private val navArgs by navArgs<LOLChampionFilterDialogFragmentArgs>()
    /**
     * The factory lambda runs on first access and reads the lateinit filterFactory, so the view
     * model must not be touched before Hilt has injected this fragment.
     */
    private val viewModel by viewModels<ChampionFilterViewModel> {
        ChampionFilterViewModel.ViewModelFactory(filterFactory, navArgs.summonerId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext())
            .apply {
                setContent { ChampionSearchScreen(viewModel) }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collected on the view's lifecycle scope, so collection stops when the view is destroyed.
        viewModel.actions
            .onEach { action ->
                when (action) {
                    is ChampionFilterViewModel.FilterAction.SelectChampion -> {
                        // Written before popBackStack so the opener can read it from its
                        // SavedStateHandle when it resumes; with no previous entry the value is
                        // dropped, but the sheet still closes.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("championKey", action.champion)

                        findNavController().popBackStack()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
