/*
 * Injection hook for the application object, used by AppBaseApplication.onCreate.
 */
package app.di;

import com.solvirex.tacter.tft.TacterApp;

public interface AppInjector {
    void injectApp(TacterApp tacterApp);
}
