/*
 * Handles a tap on a composition row by launching navigateToCompositionDetails in the fragment's
 * viewModelScope, so the call runs as a coroutine that is cancelled once the view model is
 * cleared.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import androidx.lifecycle.viewModelScope
import app.compositions.myCompositionList.navigateToCompositionDetails
import com.solvirex.tacter.tft.model.Composition
import kotlinx.coroutines.launch

class CompositionClickHandler(private val fragment: MyCompositionListFragment) : (Composition) -> Unit {
    override fun invoke(composition: Composition) {
        val model = fragment.getViewModel()
        model.viewModelScope.launch {
            model.navigateToCompositionDetails(composition)
        }
    }
}
