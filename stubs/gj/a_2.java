package gj;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactories;

/** Minified name of Hilt's DefaultViewModelFactories (b = getFragmentFactory): hands on to factories.ViewModelFactories. */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ViewModelFactories.forFragment(fragment, delegateFactory);
    }
}
