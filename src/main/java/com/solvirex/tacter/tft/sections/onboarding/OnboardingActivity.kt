/*
 * Shows the onboarding flow by inflating its layout, finding the nav controller in the fragment
 * container and installing the onboarding graph with onBoardingHomeFragment as its start.
 */
package com.solvirex.tacter.tft.sections.onboarding

import android.os.Bundle
import app.composition.ui.SingleViewBinding
import com.solvirex.tacter.tft.R
import util.ViewUtils
import host.EntryPointActivity
import app.extras.ExtrasInjector

class OnboardingActivity : EntryPointActivity() {

	override fun inject(component: Any) {
		(component as ExtrasInjector).injectOnboardingActivity(this)
	}

	/**
	 * NONE skips locking and is fine only while binding is touched from the main thread.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) { SingleViewBinding(layoutInflater.inflate(R.layout.activity_onboarding, null, false)) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		val navController = ViewUtils.findNavController(this, R.id.onboarding_fragment_container)
		val graph = navController.navInflater.inflate(R.navigation.onboarding)
		// The start destination is set before setGraph because setGraph opens the graph's start
		// destination.
		graph.setStartDestination(R.id.onBoardingHomeFragment)
		navController.setGraph(graph, null)
	}
}
