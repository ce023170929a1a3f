/*
 * Keeps the fragment component given at construction and implements
 * SummonerFavoriteSearchViewModel.ViewModelDependencies around that reference.
 */
package app.di;

import app.favoritesearch.SummonerFavoriteSearchViewModel;

public class ProfileComponentHolder implements SummonerFavoriteSearchViewModel.ViewModelDependencies {
    public final AppComponent.FragmentCImpl appComponent;

    public ProfileComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
