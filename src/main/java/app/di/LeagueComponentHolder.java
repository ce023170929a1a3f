/*
 * Keeps the fragment component given at construction and implements
 * LolMatchDetailsViewModel.MatchDetailsEffect around it.
 */
package app.di;

import app.ui.match.LolMatchDetailsViewModel;

public class LeagueComponentHolder implements LolMatchDetailsViewModel.MatchDetailsEffect {
    public final AppComponent.FragmentCImpl appComponent;

    public LeagueComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
