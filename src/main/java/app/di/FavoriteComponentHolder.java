/*
 * Keeps the fragment component given at construction and implements
 * CompositionListViewModel.CompositionListCallback around it.
 */
package app.di;

import compositionlist.CompositionListViewModel;

public class FavoriteComponentHolder implements CompositionListViewModel.CompositionListCallback {
    public final AppComponent.FragmentCImpl appComponent;

    public FavoriteComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
