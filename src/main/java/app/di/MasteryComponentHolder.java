/*
 * Keeps the fragment component given at construction and implements
 * ChampionFilterViewModel.FilterDependencies around it.
 */
package app.di;

import app.champion.ui.ChampionFilterViewModel;

public class MasteryComponentHolder implements ChampionFilterViewModel.FilterDependencies {
    public final AppComponent.FragmentCImpl appComponent;

    public MasteryComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
