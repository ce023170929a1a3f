/*
 * Callback that casts the owning fragment's activity to SectionsComposeActivity and toggles its
 * expanded state.
 */
package com.solvirex.tacter.tft.sections.home

import com.solvirex.tacter.tft.sections.SectionsComposeActivity

class ComposeActivityLambda(val owner: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        (owner.activity as SectionsComposeActivity).toggleExpanded()
    }
}
