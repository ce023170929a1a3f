/*
 * Loads one champion's details and its traits, items and meta compositions, and publishes progress
 * as a ViewState. Each loadChampion call emits Loading, then fetches the champion first, because
 * the trait and item lookups take their ids from that response. Only a successful champion fetch
 * leads to DataLoaded, and any other result becomes Error.
 */
package com.solvirex.tacter.tft.sections.champions.briraFen

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import app.champions2.ChampionsRepository
import app.result.Result
import app.compositions.CompositionsRepository
import app.tft.comp.Item
import app.tft.comp.Trait
import app.traits.TraitsRepository
import app.viewmodel.StateViewModel
import com.solvirex.tacter.tft.model.BriraFen
import com.solvirex.tacter.tft.model.Composition
import items.ItemRepository
import kotlinx.coroutines.launch

class BriraFenViewModel(
    private val championsRepository: ChampionsRepository,
    private val traitsRepository: TraitsRepository,
    private val itemsRepository: ItemRepository,
    private val compositionsRepository: CompositionsRepository
) : StateViewModel<BriraFenViewModel.ViewState, Nothing>() {

    sealed class ViewState {

        object Error : ViewState()
        object Loading : ViewState()
        data class DataLoaded(
            val details: BriraFen,
            val traits: List<Trait>,
            val items: List<Item>,
            val compositions: List<Composition>,
        ) :
            ViewState()
    }

    override fun createInitialState(): ViewState = ViewState.Loading

    /**
     * Writes the state straight into stateFlow and returns that same state.
     */
    private fun emitState(state: ViewState) =
        state.also { stateFlow.value = it }

    /**
     * id picks the champion record, and championPk is used only for the compositions search;
     * nothing checks that the two match.
     */
    fun loadChampion(id: Long, championPk: String) {
        viewModelScope.launch {
            // Resetting to Loading means a repeated call does not keep showing an earlier
            // DataLoaded or Error while the new fetch runs.
            emitState(ViewState.Loading)
            when (val championResponse = championsRepository.getBriraFen(id)) {
                is Result.Success -> {
                    val traits = traitsRepository.getTraitsForBriraFen(
                        traitIds = championResponse.value.traits.toLongArray()
                    )
                    // The spread operator passes the item ids to a vararg parameter as separate
                    // arguments.
                    val items = itemsRepository.getItemsForBriraFen(
                        recommendedItems = *championResponse.value.items.toLongArray()
                    )
                    // A failed compositions lookup falls back to an empty list
                    val compositions = compositionsRepository
                        .findMetaCompositionsWhereChampionAppears(championPk).let { response ->
                            when (response) {
                                is Either.Right -> {
                                    response.value
                                }
                                else -> emptyList()
                            }
                        }
                    // All four results go out in one state, so observers never see a partly filled
                    // DataLoaded.
                    emitState(ViewState.DataLoaded(championResponse.value, traits, items, compositions))
                }
                else -> emitState(ViewState.Error)
            }
        }
    }
}
