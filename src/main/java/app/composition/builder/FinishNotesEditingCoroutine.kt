package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel

/**
 * Puts the kept notes back in the notes field when editing ends: what Done stored, or the previous
 * notes when the edit was dismissed.
 */
internal suspend fun CompositionBuilderViewModel.finishNotesEditing() =
    sendEvent(CompositionBuilderViewModel.UiEvent.SetPreviousNotes(notes))
