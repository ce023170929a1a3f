/*
 * Application base that holds the application component manager and injects the TacterApp subclass
 * at creation. The supplier builds an AppComponent from an ApplicationContextModule over this
 * application and a SharedModule.
 */
package app.di;

import android.app.Application;

import com.solvirex.tacter.tft.TacterApp;

import dagger.hilt.internal.GeneratedComponentManager;

import config.SharedModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class AppBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(AppBaseApplication.this), new SharedModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection happens before super.onCreate. A subclass that calls super first therefore has its
     * fields injected once that call returns. The cast requires this object to be a TacterApp.
     */
    @Override // android.app.Application
    public void onCreate() {
        ((AppInjector) this.componentManager.generatedComponent()).injectApp((TacterApp) this);
        super.onCreate();
    }
}
