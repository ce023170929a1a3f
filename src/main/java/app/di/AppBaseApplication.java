package app.di;

import android.app.Application;

import com.solvirex.tacter.tft.TacterApp;

import components.ComponentHolder;

import config.SharedModule;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import modules.ContextModule;

public abstract class AppBaseApplication extends Application implements ComponentHolder {
    public final d_2 componentManager = new d_2(new e_2() {
        @Override
        public Object get() {
            return new AppComponent(new ContextModule(AppBaseApplication.this), new SharedModule());
        }
    });

    @Override
    public final Object getComponent() {
        return this.componentManager.f();
    }

    @Override // android.app.Application
    public void onCreate() {
        ((AppInjector) this.componentManager.f()).injectApp((TacterApp) this);
        // Only a TacterApp passes the cast above, and fields are injected before super.onCreate()
        // runs.
        super.onCreate();
    }
}
