package app.auth2;

import android.content.Context;

import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity;

import contextaware.ContextListener;

/**
 * Injects the activity when its context becomes available. The injected flag stops a repeat
 * callback from injecting again.
 */
public class ActivityInjectListener implements ContextListener {
    public final BaseHiltActivity activity;

    public ActivityInjectListener(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override // contextaware.ContextListener
    public void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        if (!baseHiltActivity.injected) {
            baseHiltActivity.injected = true;
            ((OnBoardingAuthActivityInjector) baseHiltActivity.generatedComponent()).inject((OnBoardingAuthActivity) baseHiltActivity);
        }
    }
}
