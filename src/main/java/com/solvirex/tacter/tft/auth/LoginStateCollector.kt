/*
 * Draws each UsernameState from LoginViewModel onto LoginFragment's form and carries out the
 * navigation that state calls for. Submitting and Idle reuse one layout, rewriting texts and click
 * listeners so it acts as the login form or the sign-up form, while Validated and UsernameEmpty
 * leave the screen. It reads the fragment's binding, arguments and view model on each emission, so
 * it must receive states only while the fragment's view exists. Any state not matched below throws
 * IllegalStateException.
 */
package com.solvirex.tacter.tft.auth

import android.content.Intent
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import extensions.navigateTo
import androidx.navigation.ActionOnlyNavDirections
import app.auth2.LoginToUsernameAction
import app.auth2.UsernameState
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val fragment: LoginFragment
) : FlowCollector<UsernameState> {
    override suspend fun emit(UsernameStateParam: UsernameState) {

        // Inline errors belong to the previous state, so they are cleared before the new one is
        // drawn.
        fun clearErrors() {
            fragment.binding!!.textErrorEmail.isVisible = false
            fragment.binding!!.textErrorPassword.isVisible = false
        }

        clearErrors()

        when(UsernameStateParam) {

            is UsernameState.Submitting -> {
                // Listeners are set again on each emission and replace earlier ones, so the
                // confirm button and account link act for the current mode.
                with(fragment.binding!!){
                    title.text = fragment.getString(R.string.AuthLoginTitle)
                    emailHint.text = fragment.getString(R.string.AuthLoginMailHint)
                    confirmButton.text = fragment.getString(R.string.AuthLoginButton)
                    textAccount.text = fragment.getString(R.string.AuthRegisterActionText)
                    textForgot.isVisible = true
                    textAccount.setOnClickListener { fragment.viewModel.state.value = UsernameState.Idle }
                    textForgot.setOnClickListener { fragment.viewModel.sendPasswordReset(email.text.toString()) }
                    confirmButton.setOnClickListener {
                        val mail = email.text.toString()
                        val pass = password.text.toString()
                        // Only empty strings are rejected here; whitespace-only input is passed on
                        // to the view model.
                        if (mail.isEmpty() || pass.isEmpty()) fragment.showRequiredFieldsError()
                        else fragment.viewModel.submitSignIn(mail, pass, fragment.args.triggerSection)
                    }
                }
            }

            is UsernameState.Idle -> {
                with(fragment.binding!!){
                    // With a username argument the title formats it into AuthRegisterTitle;
                    // without one it shows the generic welcome.
                    val welcomeMessage =
                        if (fragment.args.username != null) fragment.getString(R.string.AuthRegisterTitle, fragment.args.username)
                        else fragment.getString(R.string.AuthRegisterWelcome)

                    title.text = welcomeMessage
                    emailHint.text = fragment.getString(R.string.AuthRegisterMailHint)
                    confirmButton.text = fragment.getString(R.string.AuthSignUpButton)
                    textAccount.text = fragment.getString(R.string.AuthLoginActionText)
                    textForgot.isVisible = false
                    textAccount.setOnClickListener { fragment.viewModel.resetState() }
                    confirmButton.setOnClickListener {
                        val mail = email.text.toString()
                        val pass = password.text.toString()
                        if (mail.isEmpty() || pass.isEmpty()) fragment.showRequiredFieldsError()
                        else fragment.viewModel.submitSignUp(mail, pass, fragment.args.username, fragment.args.triggerSection)
                    }
                }
            }

            is UsernameState.Validated -> {
                // The exit depends on the trigger section: COMP_BUILDER finishes the activity,
                // ON_BOARDING starts SplashActivity and finishes this activity, PROFILE navigates
                // to the profile screen, and other sections stay on this screen.
                when(fragment.args.triggerSection) {
                    AuthTriggerSection.COMP_BUILDER -> fragment.requireActivity().finish()
                    AuthTriggerSection.ON_BOARDING -> {
                        val intent = Intent(fragment.requireContext(), SplashActivity::class.java)
                        fragment.startActivity(intent)
                        fragment.requireActivity().finish()
                    }
                    AuthTriggerSection.PROFILE -> {
                        fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.action_loginFragment_to_profileFragment))
                    }
                    else -> {}
                }
            }

            is UsernameState.UsernameEmpty -> {
                // An account without a username goes to the username step, carrying the auth
                // method held by the state.
                fragment.findNavController().navigateTo(
                    LoginToUsernameAction(fragment.args.triggerSection, UsernameStateParam.authMethod)
                )
            }

            else -> throw IllegalStateException("Illegal LoginState")
        }
    }
}
