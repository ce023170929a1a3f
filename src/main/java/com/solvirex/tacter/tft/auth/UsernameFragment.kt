/*
 * A Hilt fragment where the user picks a username; its view model is built from two navigation
 * arguments, the trigger section and the auth method. Once the view exists, three flows run on the
 * view lifecycle scope. Typed text sets the state to Checking and, after a 500 ms pause, is passed
 * to UsernameTextCoroutine. View model events decide how to leave the screen. The username UI
 * state decides which views are visible and what Next does. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.solvirex.tacter.tft.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth2.DispatchClickListener
import app.auth2.UsernameClickListener
import app.auth2.UsernameTextCoroutine
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.BaseHiltUsernameFragment
import app.auth2.SignInState as Event
import app.auth2.UsernameState2 as UiState
import app.auth2.UsernameFragmentArgs
import app.auth2.UsernameViewModel
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import databinding.FragmentUsernameBinding
import edittext.requestFocus
import edittext.textChanges
import views.hide
import views.setVisible
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger
import app.ui.util.NavigationHelper

class UsernameFragment : BaseHiltUsernameFragment() {
    private var _binding: FragmentUsernameBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the flows below use
     * viewLifecycleOwner's scope, so they stop before _binding is cleared.
     */
    val binding get() = _binding!!
    val args: UsernameFragmentArgs by navArgs()

    @Inject
    lateinit var assistedFactory: UsernameViewModel.UsernameDependencies
    /**
     * The factory gets the injected dependencies plus args.triggerSection and args.authMethod.
     * With ownerProducer set to this, the view model is scoped to this fragment and built from the
     * arguments it was opened with.
     */
    val viewModel: UsernameViewModel by viewModels<UsernameViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            UsernameViewModel.UsernameViewModelFactory(
                assistedFactory,
                args.triggerSection,
                args.authMethod
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentUsernameBinding.inflate(
        inflater, container, false
    ).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, while the fragment instance itself
        // may live on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Logger.log("OnResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        username.requestFocus(true, 0)
        textAccount.setOnClickListener(UsernameClickListener(this@UsernameFragment, 1))
        // PROFILE gets a back arrow that pops the navigation stack. Every other section gets a
        // close icon whose click goes to UsernameClickListener with code 2.
        when (args.triggerSection) {
            AuthTriggerSection.PROFILE -> {
                usernameToolbar.navigationIcon = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_arrow_back, null)
                usernameToolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
            else -> {
                usernameToolbar.navigationIcon = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_close, null)
                usernameToolbar.setNavigationOnClickListener(UsernameClickListener(this@UsernameFragment, 2))
            }
        }
        // React to every keystroke, but only check the name once typing pauses
        username.textChanges()
            .onEach { viewModel.usernameUiState.value = UiState.Checking }
            .debounce(500L)
            .onEach(UsernameTextCoroutine(this@UsernameFragment)::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only the Idle event is acted on. ON_BOARDING starts SplashActivity and finishes this
        // activity, PROFILE navigates to the profile destination, COMP_BUILDER just finishes the
        // activity, and any other section does nothing.
        viewModel.events
            .onEach {
                when (it) {
                    is Event.Idle -> {
                        when (args.triggerSection) {
                            AuthTriggerSection.ON_BOARDING -> {
                                startActivity(Intent(requireContext(), SplashActivity::class.java))
                                requireActivity().finish()
                            }
                            AuthTriggerSection.PROFILE -> {
                                NavigationHelper.navigate(
                                    findNavController(),
                                    ActionOnlyNavDirections(R.id.action_usernameFragment_to_profileFragment)
                                )
                            }
                            AuthTriggerSection.COMP_BUILDER -> requireActivity().finish()
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.usernameUiState
            .onEach { uiState ->
                val isLoading = uiState is UiState.Idle
                loading.root.setVisible(isLoading)

                // Hidden while loading, shown again after it (hide() alone left it gone for good).
                textinputUsername.setVisible(!isLoading)
                // Depends only on the auth method, not on the state: the account link shows only
                // when authMethod is NONE.
                textAccount.setVisible(args.authMethod == AuthMethod.NONE)

                val success = uiState is UiState.UsernameAccepted
                textSuccess.setVisible(success)
                imgSuccess.setVisible(success)

                buttonNext.setVisible(success)
                // Next disables itself when tapped; each accepted name enables it again.
                if (success) buttonNext.isEnabled = true

                // Visible for every state except UsernameAccepted, including Checking and Idle;
                // those states set no text, so the last message stays.
                textError.setVisible(!success)
                when (uiState) {
                    is UiState.LoginFailed -> {
                        textError.text = getString(uiState.error)
                        // In this state Next is hidden, since success is false, but its listener
                        // becomes UsernameClickListener with code 3.
                        buttonNext.setOnClickListener(UsernameClickListener(this@UsernameFragment, 3))
                    }
                    is UiState.Checking -> {
                        username.requestFocus(false, 1)
                    }
                    is UiState.UsernameAccepted -> {
                        val name = uiState.username
                        username.requestFocus(false, 1)
                        textSuccess.text = getString(R.string.AuthUsernameAvailable, name)
                        // Captures the accepted name, so tapping Next dispatches the same name
                        // that textSuccess shows.
                        buttonNext.setOnClickListener(DispatchClickListener(this@UsernameFragment, name))
                    }
                    is UiState.UsernameError -> {
                        // NameTaken and InvalidName both show the already-in-use message;
                        // UnknownNameError shows its own message. Each message is formatted with
                        // the username carried by the state.
                        if (!isLoading) when (uiState) {
                            is UiState.UsernameError.NameTaken -> showUsernameTaken(uiState.username)
                            is UiState.UsernameError.InvalidName -> showUsernameTaken(uiState.username)
                            is UiState.UsernameError.UnknownNameError -> {
                                textError.text = getString(R.string.AuthUsernameUnknownError, uiState.username)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Formats the already-in-use message with the given name. It reads binding, so it must only
     * run while the view exists.
     */
    fun showUsernameTaken(username: String) = with(binding) {
        textError.text = getString(R.string.AuthUsernameAlreadyInUse, username)
    }

    companion object {
        const val zero = 0
    }
}
