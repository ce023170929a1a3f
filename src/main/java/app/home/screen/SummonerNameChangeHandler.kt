/*
 * Writes each summoner name it receives into the view model's searchQuery value.
 */
package app.home.screen

import com.solvirex.tacter.tft.sections.home.HomeViewModel

class SummonerNameChangeHandler(private val viewModel: HomeViewModel) : (String) -> Unit {
    override fun invoke(summonerName: String) {
        viewModel.searchQuery.value = summonerName
    }
}
