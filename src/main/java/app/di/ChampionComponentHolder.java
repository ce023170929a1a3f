/*
 * Keeps the fragment component given at construction, typed as the
 * UsernameViewModel.UsernameDependencies it implements.
 */
package app.di;

import app.auth2.UsernameViewModel;

public class ChampionComponentHolder implements UsernameViewModel.UsernameDependencies {
    public final AppComponent.FragmentCImpl appComponent;

    public ChampionComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
