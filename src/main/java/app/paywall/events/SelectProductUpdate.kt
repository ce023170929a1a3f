/*
 * Produces a content state where selection follows identifier equality with the chosen product;
 * the passed-in state is not read, only the captured one.
 */
package app.paywall.events

import app.settings.SubscriptionProduct
import app.state.SelectableItem
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewState

internal class SelectProductUpdate(
    private val state: ViewState.Content,
    private val product: SubscriptionProduct
) : (ViewState) -> ViewState {

    override fun invoke(viewState: ViewState): ViewState {
        return ViewState.Content(state.products.map {
            SelectableItem(it.item, it.item.identifier == product.identifier)
        })
    }
}
