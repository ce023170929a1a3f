package app.composition.builder

import app.tft.comp.Champion
import arrow.core.Either
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

/**
 * Editing (COMP_ID given): the slots start with the champions of that composition of the user, at
 * their level and with their items, then empty slots up to slotCount; the traits follow.
 */
internal suspend fun CompositionBuilderViewModel.loadInitialViewState() {
    val compId = savedStateHandle.get<String>("COMP_ID")
    val champions = fetchChampions()
    val composition = (compositionsRepository.getMyCompositionsV2() as? Either.Right)?.value
        ?.firstOrNull { it.compositionPk == compId }
    val slotted = composition?.champions.orEmpty().mapNotNull { slotted ->
        champions.firstOrNull { it.pk == slotted.championPk }?.copy(
            level = slotted.level,
            // A composition keeps only each item's pk and icon.
            items = slotted.items.map { Champion.Item(0, it.itemPk, it.itemPk, it.iconRef, null, null) },
        )
    }
    stateFlow.value = CompositionBuilderViewModel.ViewState.Content(
        slotted.map { CompositionSlot.ChampionSlot(it, false) } + (slotted.size until slotCount).map { CompositionSlot.EmptySlot() },
        championList = champions
    )
    onSelectionUpdated()
}
