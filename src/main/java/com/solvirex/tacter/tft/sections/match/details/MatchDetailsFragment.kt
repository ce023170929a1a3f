/*
 * Hosts the match details screen as a Compose view and turns the view model's one-off effects into
 * navigation. The view model is built lazily from the injected component plus the match and
 * summoner values in the nav arguments, so inject must have filled matchDetailsFactory before
 * viewModel is first read. onViewCreated collects the view model's events and maps each effect to
 * a summoner details jump, a share destination or a back navigation.
 */
package com.solvirex.tacter.tft.sections.match.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.ActionGlobalToSummonerDetails
import app.matchdetails.ActionMatchDetailsToShareFragment
import app.champion.EntryPointFragment
import app.matchdetails.MatchDetailsInjector
import app.matchdetails.MatchDetailsFragmentArgs
import app.matchdetails.MatchDetailsScreen
import app.matchdetails.MatchDetailsViewModel
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MatchDetailsFragment : EntryPointFragment() {

	override fun inject(component: Any) {
		(component as MatchDetailsInjector).injectMatchDetailsFragment(this)
	}

	companion object {
		const val defaultIndex = 0
	}

	private val navArgs: MatchDetailsFragmentArgs by navArgs()

	@Inject
	lateinit var matchDetailsFactory: MatchDetailsViewModel.MatchDetailsComponent

	/**
	 * The factory lambda runs only on first access, so navArgs and matchDetailsFactory are read
	 * then, not at construction.
	 */
	private val viewModel: MatchDetailsViewModel by viewModels {
		MatchDetailsViewModel.Factory(
			dependencies = matchDetailsFactory,
			matchId = navArgs.matchId,
			summonerId = navArgs.summonerId,
			summonerName = navArgs.summonerName
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			setContent {
				MatchDetailsScreen(viewModel)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Collection runs in the view's lifecycle scope, so it is cancelled when the view is
		// destroyed and started again with each new view.
		viewModel.events.onEach { effect ->
			when (effect) {
				is MatchDetailsViewModel.Effect.NavigateToSummonerDetails -> {
					val action = ActionGlobalToSummonerDetails(
						effect.summonerId,
						effect.summonerPuuid,
						effect.summonerName,
						SummonerDetailsFragment.Trigger.OTHER
					)
					findNavController().navigate(action)
				}

				is MatchDetailsViewModel.Effect.WillShareMatchDetails -> {
					// Every effect field is copied one-to-one into the share payload handed to the
					// share destination.
					val shareType = ShareType.Match(
						matchId = effect.matchId,
						summonerId = effect.summonerId,
						summonerName = effect.summonerName,
						userPk = effect.userPk,
						isOwnSummoner = effect.isOwnSummoner,
						playedByUser = effect.playedByUser,
						userPlacement = effect.userPlacement,
						isFavSummoner = effect.isFavSummoner
					)

					val action = ActionMatchDetailsToShareFragment(shareType)
					findNavController().navigate(action)
				}

				is MatchDetailsViewModel.Effect.NavigateBack -> findNavController().navigateUp()
			}
		}.launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
