/*
 * Callback that asks the fragment's view model to reload the home state.
 */
package com.solvirex.tacter.tft.sections.home

class ReloadLambda(val owner: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.reload()
    }
}
