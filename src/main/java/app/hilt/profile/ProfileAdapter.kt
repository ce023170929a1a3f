package app.hilt.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The profile list's row holder and the action its rows send (the shared click dispatcher,
 * app.auth2.DispatchClickListener, reports a row click as Action.Clicked with the row's position).
 */
class ProfileAdapter {

    sealed class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class ProfileRowHolder(view: View) : ProfileViewHolder(view) {
            sealed class Action {
                data class Clicked(val position: Int) : Action()
            }
        }
    }
}
