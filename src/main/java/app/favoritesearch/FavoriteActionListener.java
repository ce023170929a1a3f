/*
 * Click handler for a favorite-search row. Its type picks which of the holder's three callbacks
 * receives the clicked row's position: 0 the primary, 1 the secondary, any other value the
 * tertiary. The holder's position is read at click time, not when the listener is built.
 */
package app.favoritesearch;

import android.view.View;

import interop.jo1;

public final class FavoriteActionListener implements View.OnClickListener {
    public final FavoriteSearchAdapter.ViewHolder owner;
    public final int type;

    public FavoriteActionListener(FavoriteSearchAdapter.ViewHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FavoriteSearchAdapter.ViewHolder viewHolder = this.owner;
                jo1.f(viewHolder, "this$0");
                // A position of -1 counts as no position, and the click is dropped. For example,
                // type 1 on a holder at position 4 invokes onSecondaryAction with 4.
                if (viewHolder.getPosition() != -1) {
                    viewHolder.onPrimaryAction.invoke(Integer.valueOf(viewHolder.getPosition()));
                    return;
                }
                return;
            case 1:
                FavoriteSearchAdapter.ViewHolder viewHolder2 = this.owner;
                jo1.f(viewHolder2, "this$0");
                if (viewHolder2.getPosition() != -1) {
                    viewHolder2.onSecondaryAction.invoke(Integer.valueOf(viewHolder2.getPosition()));
                    return;
                }
                return;
            default:
                FavoriteSearchAdapter.ViewHolder viewHolder3 = this.owner;
                jo1.f(viewHolder3, "this$0");
                if (viewHolder3.getPosition() != -1) {
                    viewHolder3.onTertiaryAction.invoke(Integer.valueOf(viewHolder3.getPosition()));
                    return;
                }
                return;
        }
    }
}
