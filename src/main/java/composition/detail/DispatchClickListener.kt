/*
 * A single View.OnClickListener stands in for eight click handlers across champion lists,
 * composition lists, search filters, the paywall and summoner lists. Each constructor stores a
 * fixed kind code along with the owner and payload that handler needs. onClick branches on that
 * code and casts both values back to the types that constructor accepted. Because the casts rely
 * on that pairing, a new handler needs its own constructor and a matching branch.
 */
package composition.detail

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth2.DialogChoiceListener
import app.auth2.ScopedDismissListener
import app.composition.filter.CompositionSearchFilterAdapter
import app.composition.search.CompositionSearchChampionsAdapter as CompositionSearchAdapter
import app.compositions.myCompositionList.CompositionViewHolder
import app.hilt.profile.SummonerListAdapter
import app.hilt.profile.TorteTecAdapter
import app.paywall.events.SelectProductUpdate
import app.settings.SubscriptionProduct
import app.tft.comp.Champion
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import compositionlist.BaseCompositionListFragment
import compositionlist.CompositionListViewModel
import compositionlist.SortingOption

// kind selects which of the click handlers below this listener stands for
class DispatchClickListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {
    constructor(holder: ChampionViewHolder, champion: Champion) : this(0, holder, champion)

    constructor(owner: BaseCompositionListFragment, origin: CompositionListViewModel.CompositionListState.DataLoaded) : this(
        1, owner, origin
    )

    constructor(
        holder: CompositionSearchFilterAdapter.FilterViewHolder.SelectedFilterViewHolder,
        onFilterActionClick: (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit
    ) : this(
        2, holder, onFilterActionClick
    )

    constructor(holder: CompositionSearchAdapter.FilterViewHolder.ChampionViewHolder, dispatchAction: (Int) -> Unit) : this(
        3, holder, dispatchAction
    )

    constructor(holder: CompositionViewHolder, composition: Composition) : this(4, holder, composition)

    internal constructor(owner: PayWallActivity, product: SubscriptionProduct) : this(5, owner, product)

    constructor(
        holder: SummonerListAdapter.SummonerListViewHolder.RowViewHolder,
        onActionDispatch: (SummonerListAdapter.SearchAction) -> Unit
    ) : this(
        6, holder, onActionDispatch
    )

    /**
     * Unlike the other constructors, this one stores the callback as owner and the view holder as
     * payload, and the else branch in onClick reads them that way.
     */
    constructor(action: (TorteTecAdapter.SearchAction) -> Unit, holder: TorteTecAdapter.SummonerViewHolder) : this(7, action, holder)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val u = owner as ChampionViewHolder
                val v2 = payload as Champion
                u.onClick(v2)
            }
            // Opens a single-choice dialog listing the trending and new sort options, with the
            // current sort pre-checked; a pick goes to DialogChoiceListener and Cancel to the
            // shared ScopedDismissListener.
            1 -> {
                val u = owner as BaseCompositionListFragment
                val v = payload as CompositionListViewModel.CompositionListState.DataLoaded
                val c = v.sortBy
                val list = listOf<SortingOption>(SortingOption.TrendingSorting, SortingOption.NewSorting)
                val builder = AlertDialog.Builder(u.requireContext())
                builder.setTitle("Sort guides by")
                val items = list.map { e ->
                    val m = u.requireContext()
                    val f = m.getString(e.labelRes)
                    f
                }.toTypedArray()
                // indexOf gives -1 when the current sort is neither option, and
                // setSingleChoiceItems then checks no item.
                val a4 = list.indexOf(c)
                val listener = DialogChoiceListener(u, list)
                builder.setSingleChoiceItems(items, a4, listener)
                val listener5 = ScopedDismissListener.dismissSort
                builder.setNegativeButton("Cancel", listener5)
                builder.show()
            }
            2 -> {
                val u = owner as CompositionSearchFilterAdapter.FilterViewHolder.SelectedFilterViewHolder
                val v3 = payload as (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit
                val adapterPos = u.adapterPosition
                // -1 is RecyclerView's no-position value, seen when the holder has been removed or
                // not yet laid out, so those clicks are ignored.
                if (adapterPos != -1) {
                    val ev = CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent.CancelClickEvent(position = u.adapterPosition)
                    v3(ev)
                }
            }
            3 -> {
                val u = owner as CompositionSearchAdapter.FilterViewHolder.ChampionViewHolder
                val v = payload as (Int) -> Unit
                if (u.adapterPosition != -1) v(u.adapterPosition)
            }
            4 -> {
                val u = owner as CompositionViewHolder
                val v2 = payload as Composition
                u.onClick(v2)
            }
            // A product tap changes the selection only while the paywall shows content; in any
            // other state it does nothing.
            5 -> {
                val u = owner as PayWallActivity
                val v1 = payload as SubscriptionProduct
                val viewModel = u.viewModel
                val state = viewModel.state
                if (state is PayWallViewModel.ViewState.Content) {
                    viewModel.updateState(
                        SelectProductUpdate(
                            state = state,
                            product = v1
                        )
                    )
                }
            }
            6 -> {
                val u = owner as SummonerListAdapter.SummonerListViewHolder.RowViewHolder
                val v4 = payload as (SummonerListAdapter.SearchAction) -> Unit
                if (u.adapterPosition != -1) {
                    // The row's position is not passed on, so every laid-out row sends the same
                    // Clear action.
                    v4(SummonerListAdapter.SearchAction.Clear)
                }
            }
            else -> {
                // Every kind not matched above lands here, which given the constructors means only
                // kind 7.
                val u7 = owner as (TorteTecAdapter.SearchAction) -> Unit
                val v2 = payload as TorteTecAdapter.SummonerViewHolder
                if (v2.adapterPosition != -1) u7(TorteTecAdapter.SearchAction.AddSummoner(position = v2.adapterPosition))
            }
        }
    }
}
