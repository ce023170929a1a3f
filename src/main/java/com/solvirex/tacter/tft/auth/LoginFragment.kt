/*
 * Runs the email/password and social sign-in screen: it inflates the binding, passes Google,
 * Facebook and form input to LoginViewModel, and reacts to two streams from it. One-shot failure
 * events become inline error texts or dialogs here, while state changes go to LoginStateCollector,
 * which rewrites the same form as login or sign-up and navigates once sign-in finishes. The
 * binding exists only between onCreateView and onDestroyView, and handlers reach it with !!, so
 * they must run only while the view exists.
 */
package com.solvirex.tacter.tft.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.facebook.CallbackManager
import databinding.FragmentLoginBinding
import extensions.navigateTo
import app.auth2.BaseHiltLoginFragment
import app.auth2.GoogleSignInContract
import app.auth2.LoginFragmentArgs
import app.auth2.LoginToUsernameAction
import app.auth2.SignInFailure
import app.auth2.UsernameState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class LoginFragment : BaseHiltLoginFragment() {

    /**
     * Starting mode read from the navigation arguments in onViewCreated: LOGIN resets the view
     * model state, REGISTER forces the sign-up form.
     */
    enum class LoginInitialView {
        LOGIN,
        REGISTER
    }

    companion object {
        /** The index the login dialogs' button listeners read (their class-init read). */
        const val ZERO_INDEX = 0
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; the Google result reaches the view model with the trigger
     * section.
     */
    private val activityResultLauncher =
        registerForActivityResult(GoogleSignInContract()) { result -> viewModel.handleGoogleSignInResult(result, args.triggerSection) }

    /**
     * The same instance receives results in onActivityResult and is handed to loginWithFacebook,
     * so Facebook results reach the callbacks registered for that login.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Parsed lazily on first access; ArgumentsProvider throws if the fragment was created without
     * arguments.
     */
    val args: LoginFragmentArgs by NavArgsLazy(LoginFragmentArgs::class, ArgumentsProvider(this))
    /**
     * The store comes from this fragment itself, so the view model is scoped to this fragment
     * rather than to its activity.
     */
    val viewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreProducer(OwnerFragmentProvider(this))
    )
    /**
     * Public so LoginStateCollector can edit the form.
     */
    var binding: FragmentLoginBinding? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the Facebook SDK callbacks
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Collected in the view lifecycle scope, so collection stops with the view and restarts
        // with each new one.
        viewModel.events.onEach {

            // Both inline errors are hidden first, so only the latest failure stays visible.
            binding!!.textErrorPassword.isVisible = false
            binding!!.textErrorEmail.isVisible = false

            when(it){
                is SignInFailure.PasswordFailure.EmailPasswordWeak -> {
                    binding!!.textErrorPassword.text = getString(R.string.AuthWeakPassword)
                    binding!!.textErrorPassword.isVisible = true
                }
                is SignInFailure.CancelledFailure, is SignInFailure.PasswordFailure.Unauthorized -> {
                    binding!!.textErrorEmail.text = getString(R.string.AuthInvalidEmail)
                    binding!!.textErrorEmail.isVisible = true
                }
                is SignInFailure.PasswordFailure.Locked,
                is SignInFailure.PasswordFailure.Blocked -> {
                    showErrorDialog(R.string.AuthEmailAlreadyInUseTitle, R.string.AuthEmailAlreadyInUseMessage)
                }
                is SignInFailure.PasswordFailure.Unverified -> {
                    showErrorDialog(R.string.AuthInvalidUserTitle, R.string.AuthInvalidUserMessage)
                }
                is SignInFailure.PasswordFailure.UnknownException -> {
                    showErrorDialog(R.string.AuthUnknownExceptionTitle, R.string.AuthUnknownExceptionMessage)
                }
                is SignInFailure.NetworkFailure -> {
                    showInfoDialog(R.string.AuthEmailForgotSentTitle, R.string.AuthEmailForgotSentTitle)
                }
                is SignInFailure.TimeoutFailure -> {
                    showInfoDialog(R.string.AuthEmailForgotErrorTitle, R.string.AuthEmailForgotErrorBody)
                }


            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // State is rendered only once the view is started, each value going through
        // LoginStateCollector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(LoginStateCollector(this@LoginFragment))
        }

        // Runs on every view creation, so returning to this screen sets the starting mode again;
        // Idle is what the collector draws as the sign-up form.
        when(args.loginInitialView) {
            LoginInitialView.LOGIN -> viewModel.resetState()
            LoginInitialView.REGISTER -> viewModel.state.value = UsernameState.Idle
        }

        binding!!.apply {
            loginToolbar.setNavigationOnClickListener {
                loginToolbar.findNavController().popBackStack()
            }

            buttonSocialGoogle.setOnClickListener {
                activityResultLauncher.launch(Unit)
            }

            buttonSocialFacebook.setOnClickListener {
                viewModel.loginWithFacebook(this@LoginFragment, callbackManager)
            }

            privacyLink.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.PrivacyPolicyUrl))))
            }
            termsLink.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.TermsOfUseUrl))))
            }
        }

    }

    /**
     * Moves to the username step with AuthMethod.NONE, keeping the trigger section from the
     * arguments.
     */
    fun navigateToAuthMethod() {
        findNavController()
            .navigateTo(LoginToUsernameAction(args.triggerSection, AuthMethod.NONE))
    }

    /**
     * Shown by the collector when email or password is empty; OK only dismisses.
     */
    fun showRequiredFieldsError(){
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.AuthRequiredFieldsEmptyTitle)
            .setPositiveButton(R.string.OkButton) { _,_ -> }
            .setMessage(R.string.AuthRequiredFieldsEmptyBody)
            .show()
    }

    /**
     * Both the action label and the callback are fixed from the state when the dialog is built,
     * not when a button is pressed. In Submitting, the login form, the button reads as sign-up and
     * calls navigateToAuthMethod; in any other state it reads as login and resets the state. The
     * retry button only dismisses.
     */
    fun showErrorDialog(title: Int, message: Int) {
        val callback =
            if(viewModel.state.value == UsernameState.Submitting)
                {{ navigateToAuthMethod() }}
            else
                {{ viewModel.resetState() }}

        val dialogActionString =
            if(viewModel.state.value == UsernameState.Submitting)
            R.string.AuthSignUpButton
            else R.string.AuthLoginButton

        AlertDialog
            .Builder(requireContext())
            .setTitle(title)
            .setNegativeButton(dialogActionString) { _, _ -> callback() }
            .setPositiveButton(R.string.RetryLoadingErrorButton) { _,_ -> }
            .setMessage(message)
            .show()
    }

    /**
     * Single-button dialog whose OK only dismisses.
     */
    fun showInfoDialog(title: Int, message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.OkButton) { _,_ -> }
            .setMessage(message)
            .show()
    }

}
