/*
 * Loads items from the repository and publishes either the shadow or the non-shadow subset as a
 * Success state, or Error on failure. Every load first resets the state to Loading, and
 * construction triggers a non-shadow load.
 */
package com.solvirex.tacter.tft.sections.items.combinations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.tft.comp.Item
import app.api.ApiHolder
import items.ItemRepository
import app.result.Result
import items.combinations.view.SelectableItem
import app.viewmodel.StateViewModel

class ItemCombinationsViewModel(
    private val repository: ItemRepository,
    private val remoteConfig: ApiHolder,
) : StateViewModel<ItemCombinationsViewModel.State, Nothing>() {

    init {
        loadItems(shadow = false)
    }

    override fun createInitialState(): State = State.Loading

    /**
     * Callers switch between subsets by passing shadow. No selection survives a reload, because
     * every entry is rebuilt unselected.
     */
    fun loadItems(shadow: Boolean) {
        stateFlow.value = State.Loading

        viewModelScope.launch {
            when (val result = repository.getItems()) {
                is Result.Success -> {
                    // Keeps only items whose isShadow equals the flag, so a list with two shadow
                    // and three regular items yields two for true and three for false.
                    val items = result.value.filter { it.isShadow == shadow }
                    // The shadow switch is only offered while the set 5 flag is enabled in remote config.
                    val showShadowSwitch = remoteConfig.firebaseRemoteConfig.getBoolean(KEY_SET_5_ENABLED)

                    stateFlow.value = State.Success(
                        items = items.map { SelectableItem(it, false) },
                        showShadowSwitch = showShadowSwitch,
                    )
                }
                is Result.Failure -> {
                    stateFlow.value = State.Error
                }
            }
        }
    }

    sealed class State {
        object Loading : State()

        object Error : State()

        data class Success(
            val items: List<SelectableItem>,
            val showShadowSwitch: Boolean,
        ) : State() {
            /**
             * Null when no entry is selected; if several are, the first in list order wins.
             */
            val selectedItem: Item? get() = items.find { it.selected }?.item
        }
    }

    companion object {
        private const val KEY_SET_5_ENABLED = "is_set_5_enabled"
    }
}
