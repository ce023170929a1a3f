/*
 * Factory lambda that builds a fresh ItemEffectsAdapter on every call.
 */
package app.champion.view

import com.solvirex.tacter.tft.commons.customviews.ItemEffectsAdapter

val DefaultStateFactory: () -> ItemEffectsAdapter = {
    ItemEffectsAdapter()
}
