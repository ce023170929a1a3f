/*
 * Injects the paywall activity through its Hilt component the first time the host's context
 * becomes available, guarded by the host's injected flag.
 */
package app.paywall.events;

import android.content.Context;

import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PayWallActivityCallback implements OnContextAvailableListener {

    public final BaseMvvmActivity host;

    public PayWallActivityCallback(BaseMvvmActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseMvvmActivity activity = host;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback never injects twice; the
            // host must be a PayWallActivity for the cast below.
            activity.injected = true;
            PayWallInjector fragmentComponentManager = (PayWallInjector) activity.generatedComponent();
            fragmentComponentManager.inject((PayWallActivity) activity);
        }
    }
}
