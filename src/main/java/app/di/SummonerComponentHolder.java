/*
 * Keeps the fragment component given at construction and implements
 * SummonerListViewModel.SummonerListDependencies around that reference.
 */
package app.di;

import app.home.args.SummonerListViewModel;

public class SummonerComponentHolder implements SummonerListViewModel.SummonerListDependencies {
    public final AppComponent.FragmentCImpl appComponent;

    public SummonerComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
