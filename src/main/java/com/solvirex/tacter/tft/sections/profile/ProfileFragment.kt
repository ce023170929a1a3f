/*
 * Renders the signed-in user's profile and routes its events. setupUI binds the views, wires retry
 * and the build-composition action, and starts the initializer in the view's lifecycle scope.
 * onViewState then redraws from each ProfileState. onViewEvent turns each handled ProfileEvent
 * into a finish, a dialog, a custom tab or a navigation. The binding lives from setupUI to
 * onDestroyView, and a state arriving outside that window is dropped.
 */
package com.solvirex.tacter.tft.sections.profile

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.di.ActionGlobalToSummonerDetails
import app.hilt.profile.DismissClickListener
import app.hilt.profile.ProfileActionClickListener
import app.hilt.profile.ProfileBaseFragment
import app.hilt.profile.ProfileInitializer
import app.hilt.profile.SummonerClickHandler
import app.hilt.profile.SummonerNameConfirmListener
import app.profile.SummonerListItem
import app.ui.util.NavigationHelper
import browser.launchCustomTab
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentProfileBinding
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileEvent
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * The profile screen (hosted by ProfileActivity): username, Pro flag and the linked summoners. A
 * tap on a summoner opens its details; a long press asks to unlink it. The profile loads whenever the user is signed in.
 */
class ProfileFragment :
    ProfileBaseFragment<FragmentProfileBinding, ProfileState, ProfileEvent, ProfileViewModel>(R.layout.fragment_profile) {

    /**
     * Null before setupUI and after onDestroyView, so the views are not held once the fragment's
     * view is gone.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * ViewModelProvider(this) returns the one instance kept in this fragment's ViewModelStore.
     * Every call, including those from click listeners, therefore reaches the same view model.
     */
    override fun getViewModel(): ProfileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

    override fun setupUI() {
        val binding = FragmentProfileBinding.bind(requireView())
        this.binding = binding
        binding.profileRetry.setOnClickListener {
            // The button hides itself on tap; a Retry event shows it again.
            it.isVisible = false
            getViewModel().refresh()
        }
        // The profile's action listener: action 0 opens the composition builder.
        binding.profileBuildComposition.setOnClickListener(ProfileActionClickListener(this, 0))
        // Loads the profile on every signed-in state and closes the screen on sign-out.
        viewLifecycleOwner.lifecycleScope.launch { ProfileInitializer(getViewModel()).initialize() }
    }

    override fun onDestroyView() {
        // Dropping the binding makes onViewState return early for any later state.
        binding = null
        super.onDestroyView()
    }

    override fun onViewState(viewState: ProfileState) {
        val binding = binding ?: return
        // The spinner shows for a whole-screen Loading state and for a Profile whose header is
        // still Loading; any other state hides it.
        binding.profileLoading.isVisible = viewState is ProfileState.Loading ||
                (viewState as? ProfileState.Profile)?.header is ProfileState.Header.Loading
        if (viewState is ProfileState.Profile) {
            binding.profileUsername.text = viewState.header.username
            binding.profileProMember.isVisible = viewState.header.isProMember
            // The list is cleared and refilled on every Profile state, so repeated states do not
            // stack duplicate rows.
            binding.profileSummoners.removeAllViews()
            // Only Summoner entries become rows; other SummonerListItem kinds are skipped.
            viewState.summonerList.summonerList.filterIsInstance<SummonerListItem.Summoner>().forEach { item ->
                val summoner = item.summoner.summoner
                binding.profileSummoners.addView(TextView(requireContext()).apply {
                    text = summoner.summonerName
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        val vm = getViewModel()
                        // Launched in the view model's scope, so the click's work keeps running if
                        // the view goes away before it ends.
                        vm.viewModelScope.launch {
                            SummonerClickHandler(vm).handleSummonerClick(summoner.summonerId, summoner.summonerName, summoner.puuid)
                        }
                    }
                    setOnLongClickListener {
                        // The unlink dialog is keyed by the puuid, which is passed as
                        // confirmDelete's summonerId.
                        confirmDelete(summoner.puuid, summoner.summonerName)
                        // Returning true consumes the long press, so the tap listener does not
                        // also run.
                        true
                    }
                })
            }
        }
    }

    override fun onViewEvent(viewEvent: ProfileEvent) {
        when (viewEvent) {
            // Sign-out and dismiss both close the hosting activity, not just this fragment. A
            // Retry event arriving after the view is gone is ignored, and a ShowSurvey without a
            // url opens nothing.
            ProfileEvent.SignOut, ProfileEvent.Dismiss -> requireActivity().finish()
            ProfileEvent.Retry -> binding?.profileRetry?.isVisible = true
            is ProfileEvent.DeleteSummonerError -> AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.ProfileDeleteSummonerError, viewEvent.summonerName))
                .setPositiveButton(R.string.OkButton, DismissClickListener.INSTANCE)
                .show()
            is ProfileEvent.ShowSurvey -> viewEvent.url?.let { launchCustomTab(requireContext(), it) }
            is ProfileEvent.NavigateToSummonerDetails -> NavigationHelper.navigate(
                findNavController(),
                ActionGlobalToSummonerDetails(
                    viewEvent.summonerId, viewEvent.summonerPuuid, viewEvent.summonerName, SummonerDetailsFragment.Trigger.OTHER
                )
            )
        }
    }

    private fun confirmDelete(summonerId: String, summonerName: String) {
        // Delete confirms through SummonerNameConfirmListener with the id and name; Cancel only
        // dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.ProfileDeleteSummonerTitle, summonerName))
            .setPositiveButton(R.string.DeleteTitle, SummonerNameConfirmListener(this, summonerId, summonerName))
            .setNegativeButton(R.string.CancelButton, DismissClickListener.INSTANCE)
            .show()
    }

    companion object {
        /**
         * Read by this screen's Java listeners (DismissClickListener, SummonerNameConfirmListener);
         * the fragment has no delegated property.
         */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = emptyArray()
    }
}
