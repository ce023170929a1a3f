/*
 * Routes click events from many screens through a single OnClickListener class. Each public or
 * internal constructor fixes an integer kind alongside its target. onClick switches on that kind,
 * casts the target back to the matching type and calls its handler. Because the primary
 * constructor is private, kind and target type always agree when the listener is built through
 * those constructors.
 */
package app.champion.view

import android.view.View
import androidx.lifecycle.viewModelScope
import app.composition.builder.ChampionSlotListAdapter
import app.paywall.events.PurchaseTrigger
import app.share.ShareOptionAdapter
import app.summoner.details.MatchesAdapter
import app.trait.TraitListFragment
import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.HexagonLinearLayoutView
import com.solvirex.tacter.tft.sections.items.ItemsFragment
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import composition.detail.CompositionShareView
import composition.detail.SectionFragment
import items.combinations.view.ItemCombinationsFragment
import kotlinx.coroutines.launch

// Shared click listener: [kind] selects how the click is handled by [target].
class ViewClickDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {
    /**
     * Kinds 0 to 10 have their own branches. Kind 12, and any other value, falls into the share
     * option branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as ItemDetailsBottomSheet) {
                hideWithAnimation()
                // The bottom sheet starts its hide animation first and then notifies its hide
                // listener.
                onHideListener.invoke()
            }
            1 -> (target as ChampionSlotListAdapter.SlotItemViewHolder).let {
                // Clicks are ignored while adapterPosition is -1, so onSlotClicked never receives -1.
                if (it.adapterPosition != -1) {
                    it.onSlotClicked.invoke(it.adapterPosition)
                }
            }
            2 -> (target as TraitListFragment).let {
                val model = it.viewModel
                // Loading runs in the ViewModel's scope, so it is cancelled if the ViewModel is
                // cleared before it finishes.
                model.viewModelScope.launch {
                    model.loadTraits()
                }
            }
            3 -> (target as MatchesAdapter.MatchInfo).let {
                if (it.adapterPosition != -1) {
                    it.callback.invoke(it.adapterPosition)
                }
            }
            4 -> (target as HexagonLinearLayoutView).let {
                // The index is the clicked view's position in maskViews. A view that is not in
                // that list yields -1, which is passed on unchanged.
                val index = it.maskViews.indexOf(v)
                it.listener.invoke(index)
            }
            5 -> (target as CompositionShareView).onShareClick.invoke()
            6 -> (target as SectionFragment).onClick.invoke()
            7 -> with(target as ItemsFragment) {
                PayWallActivity.launch(requireContext(), PurchaseTrigger.PaywallTrigger)
            }
            8 -> (target as ItemCombinationsFragment).let {
                // The shadow switch is read at click time, so the reload uses its current state.
                it.viewModel.loadItems(
                    it.binding.itemsCombinationsShadowSwitch.isChecked
                )
            }
            9 -> (target as SummonerFavoriteSearchFragment).let {
                it.dismiss()
            }
            10 -> with(target as TorteTecFragment) {
                // Both reads require binding to be non-null. The selected spinner item must also
                // be a SummonerRegion, or the cast throws.
                val region = binding!!.regionSelector.selectedItem as SummonerRegion
                viewModel.findSummonerByName(
                    region,
                    binding!!.summonerName.text.toString(),
                )
            }
            else -> (target as ShareOptionAdapter.ShareOptionViewHolder).let {
                // The same NO_POSITION guard as in the slot and match holders.
                if (it.adapterPosition != -1) {
                    it.onClick.invoke(it.adapterPosition)
                }
            }
        }
    }

    constructor(target: ItemDetailsBottomSheet) : this(0, target)

    internal constructor(target: ChampionSlotListAdapter.SlotItemViewHolder) : this(1, target)

    constructor(target: TraitListFragment) : this(2, target)

    constructor(target: MatchesAdapter.MatchInfo) : this(3, target)

    constructor(target: HexagonLinearLayoutView) : this(4, target)

    constructor(target: CompositionShareView) : this(5, target)

    constructor(target: SectionFragment) : this(6, target)

    constructor(target: ItemsFragment) : this(7, target)

    constructor(target: ItemCombinationsFragment) : this(8, target)

    constructor(target: SummonerFavoriteSearchFragment) : this(9, target)

    constructor(target: TorteTecFragment) : this(10, target)

    /**
     * Kind 12 has no branch of its own and is served by the else branch. Kind 11 is not assigned.
     */
    constructor(target: ShareOptionAdapter.ShareOptionViewHolder) : this(12, target)
}
