/*
 * Suspend job that runs on Dispatchers.IO and builds a guide-consumed analytics event. It draws on
 * the view model's profile repository, its subscription state holder and the given guide content,
 * then hands the event to the view model's tracker.
 */
package composition.detail

import app.hilt.profile.ProfileRepository
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends one GuideConsumedEvent for guide. When the sections hold no GuideSection, nothing is
 * tracked.
 */
internal class TrackGuideConsumedJob(
    private val viewModel: DraroDorViewModel,
    private val fallbackId: String,
    private val guide: DraroDorViewModel.UiState.Content,
    private val source: String,
) {

    suspend fun run(): Unit = withContext(Dispatchers.IO) {
        // Any profile result other than a successful profile, failures included, falls back to
        // fallbackId, so the event is still sent.
        val userId = when (val result = viewModel.profileRepository.getUserProfile()) {
            is ProfileRepository.Result.Success.Profile -> result.profile.id
            else -> fallbackId
        }

        // the event is reported for the first guide section of the composition
        guide.draroDor.sections
            .firstOrNull { it is CompositionSection.GuideSection }
            ?.let { it as CompositionSection.GuideSection }
            ?.let {
                // The subscription status is the state's current value at the moment of the call;
                // it is not awaited.
                viewModel.analyticsTracker.track(
                    GuideConsumedEvent(
                        userId = userId,
                        source = source,
                        compositionId = guide.draroDor.compositionPk,
                        creatorId = it.guide.authorId,
                        userSubscriptionStatus = viewModel.userSubscriptionStatusStateHolder.observeState().value.isActive
                    )
                )
            }
    }

}
