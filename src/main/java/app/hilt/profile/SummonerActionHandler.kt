/*
 * Serves as the click callback for summoner search rows: an AddSummoner action picks the summoner
 * at its position and starts the add in the fragment's viewModelScope.
 */
package app.hilt.profile

import androidx.lifecycle.viewModelScope
import app.profile.model.SummonerEntry
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment
import kotlinx.coroutines.launch

class SummonerActionHandler (
    private val fragment: TorteTecFragment,
    private val summoners: List<SummonerEntry.TorteTec>
) : (TorteTecAdapter.SearchAction) -> Unit {
    override fun invoke(searchAction: TorteTecAdapter.SearchAction) {
        when(searchAction) {
            is TorteTecAdapter.SearchAction.AddSummoner -> {
                // The position indexes this handler's list, which must match the adapter's list or
                // the lookup fails.
                val summoner = summoners[searchAction.position]
                val vm = fragment.viewModel
                vm.viewModelScope.launch {
                    // Post result
                    vm.addSummoner(summoner)
                }
            }
        }
    }
}
