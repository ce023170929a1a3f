/*
 * Keeps the fragment component given at construction and implements
 * SummonerDetailsViewModel.ComponentProvider around that reference.
 */
package app.di;

import app.summoner.details.SummonerDetailsViewModel;

public class MatchComponentHolder implements SummonerDetailsViewModel.ComponentProvider {
    public final AppComponent.FragmentCImpl appComponent;

    public MatchComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
