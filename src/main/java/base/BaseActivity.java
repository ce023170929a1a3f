package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import activities.CompatActivity;
import app.extras.ExtrasInjector;
import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ViewModelFactories;
import injection.ComponentHolder;

/**
 * Hilt's generated base of OnboardingActivity (written by hand in the form of app.auth2.BaseHiltActivity):
 * makes the activity a component holder, so the onboarding fragments can be injected, and injects
 * the activity once its context is available.
 */
public abstract class BaseActivity extends CompatActivity implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        s(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((ExtrasInjector) generatedComponent()).injectOnboardingActivity((OnboardingActivity) BaseActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory h() {
        return ViewModelFactories.forActivity(this, super.h());
    }
}
