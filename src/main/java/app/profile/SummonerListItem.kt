package app.profile

import app.tft.TFTSummonerV2 as TftSummoner

/**
 * A row of the profile's linked-summoner list: a summoner, or the trailing placeholder (empty
 * list, or more summoners still loading).
 */
sealed class SummonerListItem {
    data class Summoner(val summoner: TftSummoner) : SummonerListItem()

    sealed class Placeholder : SummonerListItem() {
        object Empty : Placeholder()
        object Loading : Placeholder()
    }
}
