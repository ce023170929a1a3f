/*
 * Emits Unit on the activity's positioningEvents flow as a signal with no payload.
 */
package app.composition.builder

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity

internal suspend fun CompositionBuilderActivity.animateNotAbleToOpenItems() = positioningEvents.emit(Unit)
