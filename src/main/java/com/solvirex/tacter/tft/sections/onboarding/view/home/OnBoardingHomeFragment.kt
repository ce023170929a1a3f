/*
 * Shows the onboarding welcome screen as a Compose view inside a fragment and handles its two
 * actions. Continue logs a welcome funnel event and moves within the navigation graph to the
 * summoner step. Comeback logs a welcome-back event, opens SplashActivity and finishes the host
 * activity. Both actions read analyticsTracker, so injection must set it before either callback
 * runs, or the unset lateinit throws.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import analytics.FunnelEvent
import app.onboarding.OnBoardingHomeToSummoner
import app.onboarding.OnboardingScreen
import app.ui.util.NavigationHelper
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import logging.Logger
import app.champion.EntryPointFragment
import onboardingnav.OnboardingInjector
import java.util.UUID

class OnBoardingHomeFragment : EntryPointFragment() {

  /**
   * The cast is unchecked, so a component that is not an OnboardingInjector throws
   * ClassCastException here.
   */
  override fun inject(component: Any) {
    (component as OnboardingInjector).injectOnBoardingHomeFragment(this)
  }

  /**
   * Created once per fragment instance and shared by both funnel events, so a recreated fragment
   * logs under a new id.
   */
  private val sessionId = UUID.randomUUID().toString()
  lateinit var analyticsTracker: Logger
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {

    return ComposeView(requireContext()).apply {
      setContent {
        // OnBoardingHomeToSummoner receives null as its only argument. Finishing the activity
        // after starting SplashActivity means Back does not return to onboarding.
        OnboardingScreen(
          continueCallback = {
            analyticsTracker.logIfEnabled(FunnelEvent.WelcomeOnBoarding(sessionId))
            NavigationHelper.navigate(
              this@OnBoardingHomeFragment.findNavController(),
              OnBoardingHomeToSummoner(null),
            )
          },
          comebackCallback = {
            analyticsTracker.logIfEnabled(FunnelEvent.WelcomeBackOnBoarding(sessionId))
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            requireActivity().finish()
          },
        )
      }
    }
  }
}
