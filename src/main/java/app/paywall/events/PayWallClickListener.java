/*
 * Handles the paywall screen's button clicks, choosing the action from a code fixed at
 * construction. Code 0 closes the screen, 1 logs a purchase event and starts buying the default
 * product, 2 starts a subscription restore, 3 opens the terms page and any other code opens the
 * privacy policy page, both in a custom tab. Purchase and restore run as coroutines in the view
 * model's scope and only while the state is Content.
 */
package app.paywall.events;

import android.view.View;

import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel;

import browser.BrowserKt;
import app.settings.SubscriptionProduct;
import app.ui.util.ResultKt;
import interop.CoroutineLauncher;
import logging.Logger;

public final class PayWallClickListener implements View.OnClickListener {

    public final PayWallActivity activity;
    public final int clickAction;

    public PayWallClickListener(PayWallActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                PayWallActivity host = this.activity;
                int noOrigin = PayWallActivity.NO_ORIGIN;
                host.finish();
                break;
            }
            case 1: {
                PayWallActivity host = this.activity;
                int noOrigin1 = PayWallActivity.NO_ORIGIN;
                PayWallViewModel model = host.getViewModel();
                Object state = model.getState();
                // A tap while the state is anything but Content does nothing.
                if (state instanceof PayWallViewModel.ViewState.Content) {
                    PayWallViewModel.ViewState.Content content = (PayWallViewModel.ViewState.Content) state;
                    // Without a default product the click neither logs nor purchases.
                    if (content.getDefaultProduct() != null) {
                        Logger tracker = model.analyticsTracker;
                        String sessionId = model.sessionId;
                        PurchaseTrigger origin = model.getOrigin();
                        SubscriptionProduct product = content.getDefaultProduct();
                        String productId = product.getIdentifier();
                        // The event carries the session id, the model's purchase origin and the
                        // product identifier, and is logged before the purchase coroutine is
                        // launched, so the attempt is recorded whatever the purchase outcome.
                        AnalyticsEvent.PurchaseEvent event = new AnalyticsEvent
                                .PurchaseEvent(sessionId, origin, productId);
                        tracker.logIfEnabled(event);
                        CoroutineLauncher.launch(ResultKt.viewModelScope(model), null, null,
                                new HandlePurchaseSubscriptionContinuation(model, content, null), 3, null);
                    }
                }
                break;
            }
            case 2: {
                PayWallActivity host = this.activity;
                int noOrigin2 = PayWallActivity.NO_ORIGIN;
                PayWallViewModel model = host.getViewModel();
                Object state = model.getState();
                if (state instanceof PayWallViewModel.ViewState.Content) {
                    // Restore requires Content state but, unlike purchase, no default product.
                    CoroutineLauncher.launch(ResultKt.viewModelScope(model), null, null,
                                    new HandleRestoreSubscriptionContinuation(model, null), 3, null);
                }
                break;
            }
            case 3: {
                PayWallActivity host = this.activity;
                int noOrigin3 = PayWallActivity.NO_ORIGIN;
                BrowserKt.launchCustomTab(host, "https://www.app.example/terms.html");
                break;
            }
            // Catches every code other than 0 to 3, negative values included.
            default: {
                PayWallActivity host = this.activity;
                int noOrigin4 = PayWallActivity.NO_ORIGIN;
                BrowserKt.launchCustomTab(host, "https://www.app.example/privacy-policy.html");
            }
        }

    }
}
