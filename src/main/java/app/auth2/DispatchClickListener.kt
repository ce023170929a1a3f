/*
 * Routes clicks from many screens and list rows through one View.OnClickListener type. Each of the
 * twelve public constructors fixes an integer kind from 0 to 11 and stores a target and a value.
 * onClick switches on that kind, casts both back to the types that constructor accepted, and runs
 * the matching action. Most row kinds read the holder's adapter position only when the click
 * happens. The username kind hides the keyboard and then either updates the name on the server or
 * saves it and navigates to login.
 */
package app.auth2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.champion.ChampionPortraitViewHolder
import app.composition.builder.CompositionSlot
import app.composition.builder.SlotViewHolder
import app.composition.filter.CompositionSearchFilterAdapter
import app.composition.search.CompositionSearchChampionsAdapter as CompositionSearchAdapter
import app.di.ActionGlobalToLoginFragment
import app.hilt.profile.ProfileAdapter
import app.tft.comp.Champion
import app.ui.util.navigateSafely
import com.solvirex.tacter.tft.auth.LoginFragment
import com.solvirex.tacter.tft.auth.UsernameFragment
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import com.google.android.material.button.MaterialButton
import composition.detail.CompositionHeaderView
import compositionlist.CompositionViewHolder
import compositionlist.CompositionViewHolder2
import items.combinations.view.ItemViewHolder
import items.combinations.view.SelectableItem
import kotlinx.coroutines.launch
import players.SummonerAdapter

/**
 * The primary constructor is private, so the typed secondary constructors are the only way to
 * build an instance; each one pairs its kind with matching target and value types, which is what
 * keeps the casts in onClick valid.
 */
class DispatchClickListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val value: Any?
) : View.OnClickListener {
    constructor(
        target: UsernameFragment,
        value: String
    ) : this(0, target, value)

    constructor(
        target: ChampionPortraitViewHolder,
        value: Champion
    ) : this(1, target, value)

    constructor(
        target: SlotViewHolder,
        value: CompositionSlot
    ) : this(2, target, value)

    constructor(
        target: CompositionHeaderView,
        value: String?
    ) : this(3, target, value)

    constructor(
        target: CompositionViewHolder2,
        value: Composition
    ) : this(4, target, value)

    constructor(
        target: CompositionViewHolder,
        value: Composition
    ) : this(5, target, value)

    constructor(
        target: CompositionSearchFilterAdapter.FilterViewHolder.SelectedFilterViewHolder,
        value: (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit,
    ) : this(6, target, value)

    constructor(
        target: CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder,
        value: (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit,
    ) : this(7, target, value)

    constructor(
        target: CompositionSearchAdapter.FilterViewHolder.TraitViewHolder,
        value: (Int) -> Unit
    ) : this(8, target, value)

    constructor(
        target: ItemViewHolder,
        value: SelectableItem
    ) : this(9, target, value)

    constructor(
        target: SummonerAdapter.SummonerViewHolder,
        value: (Int) -> Unit
    ) : this(10, target, value)

    constructor(
        target: ProfileAdapter.ProfileViewHolder.ProfileRowHolder,
        value: (ProfileAdapter.ProfileViewHolder.ProfileRowHolder.Action) -> Unit,
    ) : this(11, target, value)

    /**
     * Casting value to a function type cannot be checked at run time because of type erasure,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Only 0 to 11 can be set through the constructors, so the else branch handles kind 11.
        when (kind) {
            0 -> {
                val fragment = target as UsernameFragment
                val username = value as String
                val buttonNext: MaterialButton = fragment.binding.buttonNext
                // The Next button is disabled before either path runs, and nothing in this method
                // enables it again.
                buttonNext.isEnabled = false
                val currentFocus = fragment.requireActivity().currentFocus
                // currentFocus is null when no view has focus; without a focused view there is no
                // window token to hide the keyboard from.
                if (currentFocus != null) {
                    val inputMethodManager = fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Any auth method other than NONE updates the name on the server, launched in
                // viewModelScope so it is bound to the view model's lifetime rather than to this
                // click; with NONE the name is saved and the user is sent to login.
                if (fragment.args.authMethod != AuthMethod.NONE) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.updateServerUsername(username) }
                } else {
                    fragment.viewModel.saveUsername(username)
                    // Both directions carry the same three arguments: the trigger section,
                    // REGISTER as the initial login view, and the typed username; only the PROFILE
                    // section uses the global action, and every other section uses
                    // GoToLoginAction.
                    val directions: NavDirections = if (fragment.args.triggerSection == AuthTriggerSection.PROFILE) {
                        ActionGlobalToLoginFragment(
                            fragment.args.triggerSection,
                            LoginFragment.LoginInitialView.REGISTER,
                            username
                        )
                    } else {
                        GoToLoginAction(
                            fragment.args.triggerSection,
                            LoginFragment.LoginInitialView.REGISTER,
                            username
                        )
                    }
                    val controller = NavHostFragment.findNavController(fragment)
                    controller.navigateSafely(directions)
                }
            }
            1 -> {
                val holder = target as ChampionPortraitViewHolder
                val champion = value as Champion
                // The champion is the one captured when the listener was built, not one looked up
                // at click time.
                holder.onChampionClick.invoke(champion)
            }
            2 -> {
                val holder = target as SlotViewHolder
                val builderSlot = value as CompositionSlot
                // The slot comes from construction time, while the position passed with it is read
                // from the holder when the click happens.
                holder.onSlotClick.invoke(holder.adapterPosition, builderSlot)
            }
            3 -> {
                val header = target as CompositionHeaderView
                (value as String?)?.let { header.onVideoClick.invoke(it) }
            }
            4 -> {
                val holder = target as CompositionViewHolder2
                val composition = value as Composition
                // The whole Composition captured at construction is passed on.
                holder.onCompositionClick.invoke(composition)
            }
            5 -> {
                val holder = target as CompositionViewHolder
                val composition = value as Composition
                // This callback takes the whole Composition, like the holder's own row clicks.
                holder.onCompositionClick.invoke(composition)
            }
            6 -> {
                val holder = target as CompositionSearchFilterAdapter.FilterViewHolder.SelectedFilterViewHolder
                val callback = value as (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit
                // -1: the holder is no longer bound to an adapter position
                if (holder.adapterPosition != -1) {
                    // The position is read at click time, so it reflects moves since binding.
                    // Selected holders emit CancelClickEvent and unselected ones emit ChipClickEvent.
                    callback(CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent.CancelClickEvent(holder.adapterPosition))
                }
            }
            7 -> {
                val holder = target as CompositionSearchFilterAdapter.FilterViewHolder.UnselectedFilterViewHolder
                val callback = value as (CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent) -> Unit
                // Uses the same -1 guard as kind 6, so a click on a holder that is no longer bound
                // sends no event.
                if (holder.adapterPosition != -1) {
                    callback(CompositionSearchFilterAdapter.FilterViewHolder.FilterEvent.ChipClickEvent(holder.adapterPosition))
                }
            }
            8 -> {
                val holder = target as CompositionSearchAdapter.FilterViewHolder.TraitViewHolder
                val callback = value as (Int) -> Unit
                if (holder.adapterPosition != -1) {
                    // The trait callback receives the bare adapter position, with no event
                    // wrapper.
                    callback(holder.adapterPosition)
                }
            }
            9 -> {
                val holder = target as ItemViewHolder
                val item = value as SelectableItem
                // Only the inner item is passed on, together with the holder's current adapter
                // position.
                holder.itemClickListener.invoke(item.item, holder.adapterPosition)
            }
            10 -> {
                val holder = target as SummonerAdapter.SummonerViewHolder
                val callbackFavorite = value as (Int) -> Unit
                if (holder.adapterPosition != -1) {
                    // The favorite callback receives the adapter position, and only while the
                    // holder is bound.
                    callbackFavorite(holder.adapterPosition)
                }
            }
            else -> {
                val holder = target as ProfileAdapter.ProfileViewHolder.ProfileRowHolder
                val callback = value as (ProfileAdapter.ProfileViewHolder.ProfileRowHolder.Action) -> Unit
                if (holder.adapterPosition != -1) {
                    // The position is wrapped in Action.Clicked, so the callback has to match on
                    // the action type.
                    callback(ProfileAdapter.ProfileViewHolder.ProfileRowHolder.Action.Clicked(holder.adapterPosition))
                }
            }
        }
    }
}
