/*
 * Shared tab strategy for TabLayoutMediator whose callback leaves each tab unconfigured, so tabs
 * receive no text or icon from it.
 */
package app.paywall.events;

import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final NoOpTabConfigurator instance = new NoOpTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int noOrigin = PayWallActivity.NO_ORIGIN;
    }
}
