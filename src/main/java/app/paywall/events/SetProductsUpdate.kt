/*
 * State update that replaces any current view state with a content state holding the given
 * products, even an empty list.
 */
package app.paywall.events

import app.settings.SubscriptionProduct
import app.state.SelectableItem
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewState

internal class SetProductsUpdate(
    private val products: List<SelectableItem<SubscriptionProduct>>
) : (ViewState) -> ViewState {

    override fun invoke(viewState: ViewState): ViewState {
        return ViewState.Content(products)
    }
}
