/*
 * Keeps the fragment component given at construction, typed as the
 * ShareImageViewModel.ShareDependencies it implements.
 */
package app.di;

import app.share.ShareImageViewModel;

public class ItemComponentHolder implements ShareImageViewModel.ShareDependencies {
    public final AppComponent.FragmentCImpl appComponent;

    public ItemComponentHolder(AppComponent.FragmentCImpl appComponent) {
        this.appComponent = appComponent;
    }
}
