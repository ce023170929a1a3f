/*
 * Keeps the fragment component given at construction and implements
 * SummonerDetailsViewModel.SummonerComponent around it.
 */
package app.di;

import app.summoner.ui.SummonerDetailsViewModel;

public class RuneComponentHolder implements SummonerDetailsViewModel.SummonerComponent {
    public final AppComponent.FragmentCImpl appComponent;

    public RuneComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
