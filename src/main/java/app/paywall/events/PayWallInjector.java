/*
 * Hilt component contract used to inject the paywall activity.
 */
package app.paywall.events;

import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;

public interface PayWallInjector {
    public void inject(PayWallActivity activity);
}
