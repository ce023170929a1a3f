package app.hilt.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The summoner list's row holder and the action its clear row sends (the shared click dispatcher,
 * composition.detail.DispatchClickListener, reports a row click as SearchAction.Clear).
 */
class SummonerListAdapter {

    sealed class SearchAction {
        object Clear : SearchAction()
    }

    sealed class SummonerListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class RowViewHolder(view: View) : SummonerListViewHolder(view)
    }
}
