/*
 * Keeps the fragment component given at construction and implements
 * CompositionSearchTabsViewModel.SearchCallback around that reference.
 */
package app.di;

import app.composition.filter.CompositionSearchTabsViewModel;

public class PatchComponentHolder implements CompositionSearchTabsViewModel.SearchCallback {
    public final AppComponent.FragmentCImpl appComponent;

    public PatchComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
