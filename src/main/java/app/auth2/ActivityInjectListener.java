/*
 * Runs Hilt field injection for an activity once, as soon as the activity has a context;
 * BaseHiltActivity registers this listener and shares its injected flag with it.
 */
package app.auth2;

import android.content.Context;

import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjectListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        if (!baseHiltActivity.injected) {
            // The flag is set before injecting so later callbacks skip; the cast requires the
            // activity to be an OnBoardingAuthActivity.
            baseHiltActivity.injected = true;
            ((OnBoardingAuthActivityInjector) baseHiltActivity.generatedComponent()).inject((OnBoardingAuthActivity) baseHiltActivity);
        }
    }
}
