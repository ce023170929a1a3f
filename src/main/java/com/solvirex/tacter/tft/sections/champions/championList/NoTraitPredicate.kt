/*
 * Rejects every champion, returning false for any input, so filtering with it keeps nothing.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import app.tft.comp.Champion

object NoTraitPredicate : (Champion) -> Boolean {
    override fun invoke(champion: Champion): Boolean {
        return false
    }
}
