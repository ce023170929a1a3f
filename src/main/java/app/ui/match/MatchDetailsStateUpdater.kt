/*
 * Stores each non-null state from MatchDetailsCombineFunction into the view model's state; a null
 * leaves the current state as it was.
 */
package app.ui.match

import app.ui.match.LolMatchDetailsViewModel as LOLMatchDetailsViewModel

internal class MatchDetailsStateUpdater(private val viewModel: LOLMatchDetailsViewModel) :
    Function1<LOLMatchDetailsViewModel.MatchDetailsState?, Unit> {

    override fun invoke(newState: LOLMatchDetailsViewModel.MatchDetailsState?) {
        if (newState != null) {
            viewModel.state.value = newState
        }
    }
}
