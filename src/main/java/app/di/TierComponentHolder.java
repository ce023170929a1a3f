/*
 * Keeps the fragment component given at construction and implements
 * MatchDetailsViewModel.MatchDetailsComponent around it.
 */
package app.di;

import app.matchdetails.MatchDetailsViewModel;

public class TierComponentHolder implements MatchDetailsViewModel.MatchDetailsComponent {
    public final AppComponent.FragmentCImpl appComponent;

    public TierComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
