/*
 * One View.OnClickListener shared by seven unrelated views. Each constructor overload fixes kind
 * from the target's type and stores target and argument as plain Objects. onClick switches on kind
 * and casts both back before calling the target's callback. Kind numbers do not follow constructor
 * order: 0 trait count, 1 header author, 2 unselected filter chip, 3 champion search item, 4
 * selectable item, 5 summoner, and 6, reached through default, search result.
 */
package app.composition.builder;

import android.view.View;

import com.solvirex.tacter.tft.model.TraitCount;

import kotlin.jvm.functions.Function1;
import app.hilt.profile.TorteTecAdapter.ResultViewHolder.ResultItemViewHolder;
import app.itembuilder.ui.SelectableItemBuilder;
import app.itembuilder.ui.SelectableItemViewHolder;
import app.composition.filter.CompositionSearchFilterAdapter;
import app.composition.search.CompositionSearchChampionsAdapter;
import composition.detail.CompositionHeaderView;
import players.SummonerAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Target and argument types are tied to kind only through the constructors. A new kind needs a
     * matching constructor and case, or the casts in onClick throw ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(TraitCountAdapter target, TraitCount argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(SummonerAdapter.SummonerViewHolder target, Function1 argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CompositionHeaderView target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder target, Function1 argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(ResultItemViewHolder target, Function1 argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CompositionSearchChampionsAdapter.FilterViewHolder.ItemViewHolder target, Function1 argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(SelectableItemViewHolder target, SelectableItemBuilder argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TraitCountAdapter traitCountAdapter = (TraitCountAdapter) this.target;
                TraitCount traitCount = (TraitCount) this.argument;
                // Passes the TraitCount captured at construction straight to the adapter's
                // onTraitClick.
                traitCountAdapter.onTraitClick.invoke(traitCount);
                return;
            case 1:
                CompositionHeaderView compositionHeaderView = (CompositionHeaderView) this.target;
                String str = (String) this.argument;
                CompositionHeaderView.Companion companion = CompositionHeaderView.Companion;
                // The author string captured at construction goes to the header's onAuthorClick.
                compositionHeaderView.onAuthorClick.invoke(str);
                return;
            case 2:
                CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder unselectedFilterViewHolder = (CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder) this.target;
                Function1 function1 = (Function1) this.argument;
                int initialValue = CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder.initialValue;
                // Clicks are dropped while getAdapterPosition returns -1; otherwise the position
                // is wrapped in a ChipClickEvent.
                if (unselectedFilterViewHolder.getAdapterPosition() != -1) {
                    function1.invoke(new CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent.ChipClickEvent(unselectedFilterViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 3:
                CompositionSearchChampionsAdapter.FilterViewHolder.ItemViewHolder itemViewHolder = (CompositionSearchChampionsAdapter.FilterViewHolder.ItemViewHolder) this.target;
                Function1 function12 = (Function1) this.argument;
                int viewType = CompositionSearchChampionsAdapter.FilterViewHolder.ItemViewHolder.VIEW_TYPE;
                // Same -1 guard, but the position goes to the callback as a boxed Integer without
                // an event wrapper.
                if (itemViewHolder.getAdapterPosition() != -1) {
                    function12.invoke(Integer.valueOf(itemViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 4:
                SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) this.target;
                SelectableItemBuilder selectableItemBuilder = (SelectableItemBuilder) this.argument;
                int defaultValue = SelectableItemViewHolder.DEFAULT_VALUE;
                // No position check here: the builder captured at construction is passed as is to
                // onItemClick.
                selectableItemViewHolder.onItemClick.invoke(selectableItemBuilder);
                return;
            case 5:
                SummonerAdapter.SummonerViewHolder summonerViewHolder = (SummonerAdapter.SummonerViewHolder) this.target;
                Function1 function13 = (Function1) this.argument;
                int defaultViewType = SummonerAdapter.SummonerViewHolder.defaultViewType;
                // The position is read again after the guard and passed boxed, as for kind 3.
                if (summonerViewHolder.getAdapterPosition() != -1) {
                    function13.invoke(Integer.valueOf(summonerViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            // Kind 6 is the only constructor value that reaches default; after the same -1 guard,
            // its position is wrapped in a ClickEvent.
            default:
                ResultItemViewHolder resultItemViewHolder = (ResultItemViewHolder) this.target;
                Function1 function14 = (Function1) this.argument;
                int resultViewType = ResultItemViewHolder.VIEW_TYPE;
                if (resultItemViewHolder.getAdapterPosition() != -1) {
                    function14.invoke(new ResultItemViewHolder.ItemEvent.ClickEvent(resultItemViewHolder.getAdapterPosition()));
                    return;
                }
                return;
        }
    }
}
