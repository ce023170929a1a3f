/*
 * Both static methods pass their arguments unchanged to factories.ViewModelFactories and return
 * its factory.
 */
package hiltlifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactories;

/** Renamed Hilt DefaultViewModelFactories (getActivityFactory / getFragmentFactory): hands on to factories.ViewModelFactories. */
public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return ViewModelFactories.forActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ViewModelFactories.forFragment(fragment, delegateFactory);
    }
}
