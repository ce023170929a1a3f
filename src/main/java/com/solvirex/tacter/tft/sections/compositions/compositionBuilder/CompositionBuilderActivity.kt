/*
 * Runs a screen where the user places champions into slots and on a board, writes notes, sees
 * traits and saves the composition. It draws each Content view state from
 * CompositionBuilderViewModel and sends user input back to it as new states or coroutine calls.
 * onCreate starts either a fresh load or an edit load, depending on whether COMP_ID is in the
 * saved state handle. setupViews wires adapters, listeners and the bottom sheet, and
 * renderViewState turns each state into list submissions, button labels and a bottom-sheet state.
 * Bottom-sheet changes, keyboard closing and board taps each feed a derived state back through
 * setState, so rendering and input form a loop through the view model, and one-off UiEvents become
 * dialogs, animations or finish().
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ActivityCompositionBuilderBinding
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.InputState
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ListType
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState.Content
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.composition.builder.animateNotAbleToOpenItems
import app.composition.builder.animatePositionListItems
import app.composition.builder.BaseHiltViewActivity
import app.composition.builder.CompositionBuilderClickListener
import app.composition.builder.ChampionClickHandler
import app.composition.builder.ChampionSlotAdapter
import app.composition.builder.ChampionSlotListAdapter
import app.composition.builder.DraroDorDialogListener
import app.composition.builder.CompositionDialogDismissListener
import app.composition.builder.CompositionNameHandler
import app.composition.builder.CompositionSlot.ChampionSlot
import app.composition.builder.CompositionSlot.EmptySlot
import app.composition.builder.CompositionBuilderDialogListener
import app.composition.builder.SelectedChampionsUpdater
import app.composition.builder.finishNotesEditing
import app.composition.builder.ClearPositionSelection
import app.composition.builder.getInitialViewState
import app.composition.builder.loadInitialViewState
import app.composition.builder.InterstitialLoadCallback
import app.composition.builder.ItemClickHandler
import app.composition.builder.NotesFocusListener
import app.composition.builder.SelectPositionListUpdate
import app.composition.builder.ProfileDialogListener
import app.composition.builder.saveCompositionCoroutine
import app.composition.builder.SearchFocusHandler
import app.composition.builder.SetSlotsSelectionState
import app.composition.builder.UpdateSlotSelectionState
import app.composition.builder.ResetSlotsState
import app.composition.builder.TorteTecDialogListener
import app.composition.analytics.OpenCompositionBuilderEvent
import app.composition.analytics.CompositionBuilderTrigger
import app.tft.comp.ChampionKey
import views.setVisible
import views.setVisibleOrGone
import dorrario.ChampionSearchFragment
import dorrario.ItemSearchFragment
import ads.AdUnit
import dialogs.SaveCompositionConfirmationDialog
import adapters.createRecyclerAdapter
import ui.ModeButtonRunnable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Activity that lets the user set champions to a hexgrid for a composition.
 */
class CompositionBuilderActivity :
    BaseHiltViewActivity<ActivityCompositionBuilderBinding, CompositionBuilderViewModel.ViewState, CompositionBuilderViewModel.UiEvent, CompositionBuilderViewModel>() {

    /**
     * Inflated on first access with no locking (NONE), so the binding must only be touched from
     * one thread, as every view callback here is.
     */
    override val binding: ActivityCompositionBuilderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompositionBuilderBinding.inflate(layoutInflater)
    }

    /**
     * Spelled-out equivalent of by viewModels(): the instance comes from this activity's
     * ViewModelStore, so it outlives configuration changes and keeps savedStateHandle and state
     * across them.
     */
    override val viewModel: CompositionBuilderViewModel by ViewModelLazy(
        CompositionBuilderViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Handed to ChampionSlotAdapter only as a read-only SharedFlow. A default MutableSharedFlow
     * has no replay, so a value reaches only collectors that are already subscribed.
     */
    val positioningEvents = MutableSharedFlow<Unit>()

    /**
     * Same pattern as positioningEvents, but read by ChampionSlotListAdapter on the positioning
     * list.
     */
    val searchEvents = MutableSharedFlow<Unit>()

    /**
     * Lays champion slots out in centered rows that wrap onto new lines when a row is full,
     * instead of in one scrolling line.
     */
    private val flexLayoutManager by lazy {
        FlexboxLayoutManager(this).also {
            it.justifyContent = JustifyContent.CENTER
            it.flexWrap = FlexWrap.WRAP
            it.flexDirection = FlexDirection.ROW
            it.alignItems = AlignItems.CENTER
        }
    }

    /**
     * Built on first use in setupViews. Slot taps go straight to the view model through
     * SlotClickHandler rather than through this activity.
     */
    private val positioningAdapter by lazy {
        ChampionSlotAdapter(this.positioningEvents.asSharedFlow(), SlotClickHandler(this.viewModel))
    }

    /**
     * Fed state.boardList through its AsyncListDiffer in renderViewState. Position taps go through
     * PositionClickHandler, which is given the activity.
     */
    private val itemsAdapter by lazy {
        ChampionSlotListAdapter(this.searchEvents.asSharedFlow(), PositionClickHandler(this))
    }

    /**
     * Receives state.traits on each Content render and is shown in a horizontal list.
     */
    private val traitsAdapter by lazy {
        createRecyclerAdapter(CompositionListAdapterInit(this))
    }

    /**
     * Stays null until assigned elsewhere. The Save event uses a safe call, so no ad is shown
     * while it is null.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Assigned in setupViews. Any read before that, including the one in renderViewState, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * The list type from the last Open render. It starts null, so the first Champions render
     * always installs the search fragment, and a Closed render does not reset it.
     */
    private var lastBuilderMode: ListType? = null

    @JvmField var actionMode: ActionMode? = null

    /**
     * Contextual action bar used while the notes field is being edited. Done stores the notes, and
     * destroying the mode finishes the edit in the view model.
     */
    @JvmField val actionModeCallback = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning true lets the action mode start with the inflated menu.
            mode.menuInflater.inflate(R.menu.action_mode_composition_builder_notes, menu)
            return true
        }

        // The done button is looked up in the activity's whole view tree by id. Returning false
        // tells the framework the menu itself was not changed.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Force the button to secondary color
            val doneButton = this@CompositionBuilderActivity.findViewById<View>(
                R.id.action_mode_done
            )
            // The color is only changed when the view is a TextView; a null or non-text view is
            // left alone.
            if (doneButton is TextView) {
                val textColor = ContextCompat.getColor(this@CompositionBuilderActivity, R.color.secondary)
                doneButton.setTextColor(textColor)
            }
            return false
        }

        // Done hides the keyboard and stores the trimmed notes text, so "  hi  " is saved as "hi".
        // It returns true to consume the click but does not end the mode.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_mode_done -> {
                    this@CompositionBuilderActivity.hideKeyboard()
                    this@CompositionBuilderActivity.viewModel.notes =
                        this@CompositionBuilderActivity.binding.compositionBuilderContent
                            .compositionBuilderNotes.text.toString().trim()
                    true
                }
                else -> {
                    false
                }
            }
        }

        // finishNotesEditing runs in viewModelScope, so it is not cancelled with the activity.
        // Clearing actionMode marks that no mode is active any more.
        override fun onDestroyActionMode(mode: ActionMode) {
            val model = this@CompositionBuilderActivity.viewModel
            model.viewModelScope.launch { model.finishNotesEditing() }
            this@CompositionBuilderActivity.hideKeyboard()
            this@CompositionBuilderActivity.actionMode = null
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     * Base methods.
     *
     ------------------------------------------------------------------------------------------- */

    override fun onBackPressed() {
        // super.onBackPressed() is not called, so Back never finishes the activity by itself;
        // onBack in the view model decides what happens.
        // StateViewModel.dismiss(): no such member in the tree (StateViewModel has no companion)
        this.viewModel.onBack(isNewComposition = this.isNewComposition())
    }

    /**
     * A null COMP_ID means a new composition, so the initial state is loaded without tracking.
     * Otherwise an open event is tracked before the saved composition is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = this.viewModel
        // start() puts only TRIGGER into the intent, so the edit branch needs COMP_ID to reach the
        // saved state handle some other way.
        if (model.savedStateHandle.get<String>("COMP_ID") == null) {
            model.viewModelScope.launch { model.getInitialViewState() }
        } else {
            // The trigger is read only in this branch. A missing TRIGGER is tracked as
            // EDIT_MY_COMP.
            model.tracker.track(
                OpenCompositionBuilderEvent(
                    model.sessionId,
                    false,
                    model.savedStateHandle.get<CompositionBuilderTrigger>("TRIGGER")
                        ?: CompositionBuilderTrigger.EDIT_MY_COMP
                )
            )
            model.viewModelScope.launch { model.loadInitialViewState() }
        }
    }

    /**
     * Returning true makes the inflated save menu appear in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_composition_builder, menu)
        return true
    }

    /**
     * Nulling the adapter makes the RecyclerView detach from itemsAdapter before the activity is
     * torn down. The champion and trait recyclers keep their adapters.
     */
    override fun onDestroy() {
        this.binding.compositionBuilderContent.compositionBuilderPositioningList.setAdapter(null)
        super.onDestroy()
    }

    /**
     * Save acts only on Content with at least one ChampionSlot; with all EmptySlot entries the tap
     * is consumed and nothing happens. The state is captured at tap time and passed to the
     * coroutine.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_composition_menu_option -> {
                val model = this@CompositionBuilderActivity.viewModel
                val state = model.state
                if (state is Content
                    && state.slots.any { it is ChampionSlot }
                ) {
                    model.viewModelScope.launch { saveCompositionCoroutine(model, state) }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     * MVI methods.
     *
     ------------------------------------------------------------------------------------------- */

    override fun handleViewEvent(viewEvent: CompositionBuilderViewModel.UiEvent) {
        // Handles one-shot events, as opposed to renderViewState, which redraws the whole screen.
        // Delete and any other event are ignored.
        when (viewEvent) {
            is CompositionBuilderViewModel.UiEvent.Save -> {
                // finish() follows show() at once without waiting for the ad to close, and it also
                // runs when the ad is skipped.
                if (viewEvent.shouldShowAd) {
                    // Show ad after save
                    this.interstitialAd?.show(this)
                }
                this.finish()
            }

            is CompositionBuilderViewModel.UiEvent.Clear -> {
                // Asks for confirmation before clearing. The positive action goes to
                // CompositionBuilderDialogListener with 0, and cancel only dismisses.
                AlertDialog.Builder(/* context = */this)
                    .setTitle(R.string.IncompletePositioningAlertTitle)
                    .setMessage(R.string.IncompletePositioningAlertMessage)
                    .setPositiveButton(
                        /* textId = */R.string.IncompletePositioningAlertAction,
                        /* listener = */CompositionBuilderDialogListener(this, 0)
                    )
                    .setNegativeButton(
                        /* textId = */R.string.CancelButton,
                        /* listener = */DraroDorDialogListener.dismissOnly
                    )
                    .show()
            }

            // COMP_NAME is copied into the dialog's arguments only when the intent has it, so a
            // new composition gets an empty Bundle. The chosen name goes to
            // CompositionNameHandler.
            CompositionBuilderViewModel.UiEvent.ShowSaveDialog -> {
                val compName = this.intent.getStringExtra("COMP_NAME")
                val dialog = SaveCompositionConfirmationDialog()
                val arguments = Bundle()
                if (compName != null) {
                    arguments.putString("COMP_NAME", compName)
                }
                dialog.arguments = arguments
                dialog.onConfirm = CompositionNameHandler(this)
                dialog.show(this.supportFragmentManager, "SaveCompositionConfirmationDialog")
            }

            // Launched in lifecycleScope, so the animation is cancelled if the activity is
            // destroyed.
            CompositionBuilderViewModel.UiEvent.Refresh -> {
                this.lifecycleScope.launch { animateNotAbleToOpenItems() }
            }

            is CompositionBuilderViewModel.UiEvent.SetPreviousNotes -> {
                // Puts previously saved notes back into the notes field.
                this.binding.compositionBuilderContent.compositionBuilderNotes.setText(viewEvent.notes)
            }

            is CompositionBuilderViewModel.UiEvent.Reset -> {
                // Like Refresh, the animation is tied to the activity's lifecycle.
                this.lifecycleScope.launch { animatePositionListItems() }
            }

            // Ask the user to sign up before saving
            is CompositionBuilderViewModel.UiEvent.SignedOut -> {
                // Uses the same listener class as the Clear dialog; the second argument (1 here, 0
                // there) is what tells the two apart.
                AlertDialog.Builder(/* context = */this)
                    .setTitle(R.string.CompBuilder_RegisterAlertTitle)
                    .setMessage(R.string.CompBuilder_RegisterAlertText)
                    .setPositiveButton(
                        /* textId = */R.string.SignUpAction,
                        /* listener = */CompositionBuilderDialogListener(this, 1)
                    )
                    .setNegativeButton(
                        /* textId = */R.string.CancelAction,
                        /* listener = */TorteTecDialogListener.dismissOnly
                    )
                    .show()
            }

            // The composition can't be saved
            is CompositionBuilderViewModel.UiEvent.SignedIn -> {
                // Only an OK button, which just dismisses; the user stays on the screen.
                AlertDialog.Builder(/* context = */this)
                    .setTitle(R.string.MyComp_CantSaveAlertTitle)
                    .setMessage(R.string.MyComp_CantSaveAlertText)
                    .setPositiveButton(
                        /* textId = */R.string.OkButton,
                        /* listener = */ProfileDialogListener.dismissOnly
                    )
                    .show()
            }

            // The composition can't be edited
            is CompositionBuilderViewModel.UiEvent.Load -> {
                // Same single-button form as the SignedIn dialog, with edit-specific texts.
                AlertDialog.Builder(/* context = */this)
                    .setTitle(R.string.MyComp_CantEditAlertTitle)
                    .setMessage(R.string.MyComp_CantEditAlertText)
                    .setPositiveButton(
                        /* textId = */R.string.OkButton,
                        /* listener = */CompositionDialogDismissListener.dismissOnly
                    )
                    .show()
            }

            is CompositionBuilderViewModel.UiEvent.Delete -> Unit
            else -> Unit
        }
    }

    /**
     * Wires the whole screen once. bottomSheetBehavior is assigned here before any callback or
     * render reads it.
     */
    override fun setupViews() {
        // Interstitial ad
        with(this) {
            // The ad starts loading as soon as the views are set up, so it may or may not be ready
            // when a Save event arrives.
            val adUnit = AdUnit.COMPOSITION_BUILDER_SUCCESS.adId
            InterstitialAd.load(
                this,
                adUnit,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this)
            )
        }

        // Initial state
        with(this@CompositionBuilderActivity) {
            // Everything inside runs with binding as receiver, so bare view names below are
            // binding properties.
            with(binding) {
                // Toolbar
                setSupportActionBar(compositionBuilderToolbar)
                // The toolbar title is replaced only when COMP_NAME was passed; otherwise the
                // default title stays.
                intent.getStringExtra("COMP_NAME")
                    ?.let(binding.compositionBuilderToolbar::setTitle)
                val content = binding.compositionBuilderContent
                // Champion slots
                content.compositionBuilderChampionsRecyclerView
                    .let { recycler ->
                        recycler.setAdapter(this@CompositionBuilderActivity.positioningAdapter)
                        // The flex manager wraps slots into centered rows.
                        recycler.setLayoutManager(flexLayoutManager)
                        // With no item animator, list changes submitted in renderViewState appear
                        // at once without default change animations.
                        recycler.setItemAnimator(null)
                    }
                // Traits
                content.compositionBuilderTraitsRecyclerView
                    .let { recycler ->
                        recycler.adapter = traitsAdapter
                        // Traits scroll sideways in a single row.
                        recycler.layoutManager =
                            LinearLayoutManager(this@CompositionBuilderActivity, RecyclerView.HORIZONTAL, false)
                    }
                // Positioning list
                content.compositionBuilderPositioningList
                    .let { recycler ->
                        recycler.layoutManager =
                            LinearLayoutManager(this@CompositionBuilderActivity, RecyclerView.HORIZONTAL, false)
                        // The positioning list uses the same horizontal layout as the traits.
                        recycler.adapter = itemsAdapter
                    }
                // Listeners
                binding.compositionBuilderToolbar.setNavigationOnClickListener(
                    CompositionBuilderClickListener(this@CompositionBuilderActivity, 0)
                )
                // Each CompositionBuilderClickListener gets an integer (0 navigation, 1 clear, 2
                // mode) that distinguishes which control was tapped.
                binding.compositionBuilderContent.let { content ->
                    content.compositionBuilderClearButton.setOnClickListener(
                        CompositionBuilderClickListener(this@CompositionBuilderActivity, 1)
                    )
                    content.compositionBuilderModeButton.setOnClickListener(
                        CompositionBuilderClickListener(this@CompositionBuilderActivity, 2)
                    )
                }
                // Must be assigned before the keyboard listener and bottom-sheet callback below,
                // and before any render, because all of them read it.
                this@CompositionBuilderActivity.bottomSheetBehavior =
                    BottomSheetBehavior.from(binding.compositionBuilderBottomSheet)
                // Starting hidden matches the mapping of InputState.Closed in renderViewState.
                this@CompositionBuilderActivity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        val modeButton = binding.compositionBuilderContent.compositionBuilderModeButton
        // post() runs the runnable on the UI thread after the current layout pass, so the button
        // has its size by then.
        modeButton.post(ModeButtonRunnable(modeButton, this))

        // Listen for keyboard updates. When the keyboard closes, collapse the selection if the
        // bottom sheet is expanded, otherwise drop the focus from the notes.
        val onKeyboardClosed = {
            if (this.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // The state is read when the keyboard closes, not when the lambda is created, so
                // the newest Content state is used.
                val state = this.viewModel.state
                if (state is Content) {
                    this.viewModel.setState(SetSlotsSelectionState(state))
                }
            } else {
                this.binding.compositionBuilderContent.compositionBuilderNotes.clearFocus()
            }
        }
        // One Rect is reused for every layout pass. wasKeyboardOpen keeps the last seen state so
        // that only transitions act.
        val visibleFrame = Rect()
        var wasKeyboardOpen = false
        val decorView = this.window.decorView
        // Runs on every layout pass. Example: root height 2400 and visible height 1500 differ by
        // 900 (more than 150 pixels), so the keyboard counts as open; at 2300 the difference is
        // 100, which counts as closed and calls onKeyboardClosed once.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            // Treat a large enough difference between the root and the visible frame as the keyboard
            val isKeyboardOpen = decorView.rootView.height - visibleFrame.height() > 150
            if (isKeyboardOpen != wasKeyboardOpen) {
                wasKeyboardOpen = isKeyboardOpen
                if (!isKeyboardOpen) {
                    onKeyboardClosed()
                }
            }
        }

        // Maps sheet states to view-model states: expanded to UpdateSlotSelectionState, collapsed
        // to SetSlotsSelectionState, hidden to ResetSlotsState. Other states such as dragging or
        // settling are ignored, and changes made by renderViewState also arrive here.
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val model = this@CompositionBuilderActivity.viewModel
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val state = model.state
                        if (state is Content) {
                            model.setState(UpdateSlotSelectionState(state))
                        }
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val state = model.state
                        if (state is Content) {
                            model.setState(SetSlotsSelectionState(state))
                        }
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        val state = model.state
                        if (state is Content) {
                            model.setState(ResetSlotsState(state))
                        }
                    }
                }
            }

            // Slide progress is not used; only settled states matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }

        this.bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Focus changes on the notes field go to NotesFocusListener.
        binding.compositionBuilderContent.compositionBuilderNotes.onFocusChangeListener = NotesFocusListener(this)

        // Board taps dispatch on the tapped cell's key type. index must be a valid position in
        // state.board, or the lookup fails.
        this.binding.compositionBuilderContent.compositionBuilderPositioning.setListener { index: Int ->
            val model = this@CompositionBuilderActivity.viewModel
            val state = model.state
            if (state is Content) {
                // A ChampionEntry leads to SelectPositionListUpdate, an UnassignedChampion to
                // SelectedChampionsUpdater, and an UnknownChampion to ClearPositionSelection, each
                // built from the current Content.
                when (state.board[index]) {
                    is ChampionKey.ChampionEntry -> {
                        val current = model.state
                        if (current is Content) {
                            model.setState(SelectPositionListUpdate(current, model, index))
                        }
                    }
                    is ChampionKey.UnassignedChampion -> {
                        val current = model.state
                        if (current is Content) {
                            model.setState(SelectedChampionsUpdater(current, model, index))
                        }
                    }
                    is ChampionKey.UnknownChampion -> {
                        val current = model.state
                        if (current is Content) {
                            model.setState(ClearPositionSelection(current, index))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Content is drawn; any other state leaves the screen as it is. It needs setupViews to
     * have run first, because it writes bottomSheetBehavior.
     */
    override fun renderViewState(viewState: CompositionBuilderViewModel.ViewState) {
        when (val state = viewState) {
            // Show the state
            is Content -> {
                this.positioningAdapter.submitList(state.slots)
                this.traitsAdapter.submitList(state.traits)

                // selectedIndex() is null when nothing is selected, which leads to the reset
                // button below.
                val selectedSlot = state.selectedIndex()?.let { state.slots[it] }
                // With a champion selected, the clear button becomes a secondary-colored close
                // icon labeled with that champion's name; otherwise it shows the gray reset look.
                if (selectedSlot is ChampionSlot) {
                    val selectedChampion = selectedSlot.champion
                    // Show a champion specific label
                    this.binding.compositionBuilderContent.let { content ->
                        content.clearButtonIcon.setImageDrawable(
                            /* drawable = */ContextCompat.getDrawable(this, R.drawable.ic_close)
                        )
                        content.clearButtonIcon.setColorFilter(ContextCompat.getColor(this, R.color.secondary))
                        content.clearButtonText.text = this.getString(
                            /* resId = */R.string.RemoveChampionButton,
                            /* ...formatArgs = */selectedChampion.name
                        )
                        content.clearButtonText.setTextColor(ContextCompat.getColor(this, R.color.secondary))
                    }
                } else {
                    this.showResetButton()
                }

                this.binding.compositionBuilderContent.run {
                    // Shown when no slot holds a champion, which includes an empty slot list.
                    compositionBuilderTraitsEmptyText.setVisible(
                        /* shouldBeVisible = */ state.slots.all { it !is ChampionSlot }
                    )
                    compositionBuilderChosenTraitTooltip.setVisibleOrGone(
                        /* shouldBeVisible = */ state.traits.isNotEmpty()
                    )
                    compositionBuilderTraitsLoading.setVisible(
                        /* shouldBeVisible = */ state.isLoadingTraits
                    )
                    // Hidden only when input is open and every slot is an EmptySlot; while input
                    // is Closed it is always visible.
                    compositionBuilderModeButton.setVisibleOrGone(
                        /* shouldBeVisible = */state.inputState == InputState.Closed
                                || !state.slots.all { it is EmptySlot }
                    )
                }
                // The positioning view gets the raw board, while the list below gets boardList.
                this.binding.compositionBuilderContent.compositionBuilderPositioning.setItemList(state.board)
                // AsyncListDiffer computes the diff off the main thread and applies it later, so
                // the list can lag the state briefly.
                this.itemsAdapter.asyncListDiffer.submitList(/* newList = */state.boardList)
                // Closed maps to hidden, Open to collapsed and Full to expanded. The keyboard is
                // hidden for Closed and Open but left as it is for Full.
                val behaviorState = when (val selectedViewState = state.inputState) {
                    InputState.Closed -> {
                        this.hideKeyboard()
                        this.binding.compositionBuilderContent.compositionBuilderModeButton.text =
                            this.getString(R.string.ChampionsTitle)
                        BottomSheetBehavior.STATE_HIDDEN
                    }
                    is InputState.Open -> {
                        this.hideKeyboard()
                        val listType = selectedViewState.type
                        when (listType) {
                            ListType.Champions -> {
                                // The champion search fragment is replaced only when the last Open
                                // render used a different type. Because Closed leaves
                                // lastBuilderMode alone, going Champions, Closed, Champions keeps
                                // the existing fragment.
                                if (listType != this.lastBuilderMode) {
                                    val onChampionClick = ChampionClickHandler(this)
                                    val onSearchFocusChange = SearchFocusHandler(this)
                                    val fragment = ChampionSearchFragment().apply {
                                        this.onChampionClick = onChampionClick
                                        this.onFocusChanged = onSearchFocusChange
                                    }
                                    // commit() throws IllegalStateException if it runs after the
                                    // activity saved its state, unlike commitAllowingStateLoss in
                                    // the Items branch.
                                    this.supportFragmentManager.beginTransaction()
                                        .replace(R.id.bottom_sheet_fragment_container, fragment)
                                        .commit()
                                }
                                // The mode button names the other list, so the Champions list
                                // shows the Items label.
                                this.binding.compositionBuilderContent.compositionBuilderModeButton.text =
                                    this.getString(R.string.ItemsTitle)
                            }
                            // The item search fragment is replaced on every Items render, but only
                            // when the selected slot holds a champion. The champion it gets is
                            // viewModel.selectedChampion, not the slot's champion.
                            ListType.Items -> {
                                state.selectedIndex()
                                    ?.let(state.slots::get)
                                    ?.let { cs ->
                                        cs as? ChampionSlot
                                    }
                                    ?.run {
                                        val onItemClick = ItemClickHandler(this@CompositionBuilderActivity)
                                        val onItemSearchFocused = SearchFocusHandler(this@CompositionBuilderActivity)
                                        val champion = this@CompositionBuilderActivity.viewModel.selectedChampion
                                        val fragment = ItemSearchFragment().apply {
                                            this.onItemClick = onItemClick
                                            this.onFocusChanged = onItemSearchFocused
                                            this.selectedChampion = champion
                                        }
                                        this@CompositionBuilderActivity.supportFragmentManager.beginTransaction()
                                            .replace(R.id.bottom_sheet_fragment_container, fragment)
                                            .commitAllowingStateLoss()
                                    }
                                // Set even when no fragment was installed because no champion slot
                                // was selected.
                                this.binding.compositionBuilderContent.compositionBuilderModeButton.text =
                                    this.getString(R.string.ChampionsTitle)
                            }
                            else -> Unit
                        }
                        // Recorded for every Open render, including Items renders that installed
                        // nothing.
                        this.lastBuilderMode = selectedViewState.type
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
                    is InputState.Full -> BottomSheetBehavior.STATE_EXPANDED
                }
                // Setting the state here also triggers bottomSheetCallback, which feeds a derived
                // state back to the view model.
                this.bottomSheetBehavior.state = behaviorState
            }
            else -> Unit
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     * Helpers.
     *
     ------------------------------------------------------------------------------------------- */

    fun hideKeyboard() {
        // Takes the window token from the focused view, or from a fresh View when nothing has
        // focus.
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = this.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        // Flag 0 asks to hide the keyboard however it was shown, not only when it was shown
        // implicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Decided by the COMP_NAME intent extra, while onCreate chooses its path by COMP_ID in the
     * saved state handle.
     */
    fun isNewComposition() = this.intent.getStringExtra("COMP_NAME") == null

    /**
     * The default clear-button look: a gray refresh icon with the generic clear label, used
     * whenever no champion slot is selected.
     */
    fun showResetButton() {
        this.binding.compositionBuilderContent.let { content ->
            content.clearButtonIcon.setImageDrawable(
                /* drawable = */ContextCompat.getDrawable(this, R.drawable.ic_refresh)
            )
            content.clearButtonIcon.setColorFilter(ContextCompat.getColor(this, R.color.ligthGray))
            content.clearButtonText.text = this.getString(R.string.CompositionBuilderClearButton)
            content.clearButtonText.setTextColor(ContextCompat.getColor(this, R.color.ligthGray))
        }
    }

    /**
     * Entry points usable without an instance, including from the Java listeners.
     */
    companion object {

        /** Read by this screen's Java listeners. */
        const val DEFAULT_INDEX = 0

        /**
         * Starts the Composition Builder activity.
         */
        fun start(
            activity: Activity,
            trigger: CompositionBuilderTrigger
        ) {
            // Only TRIGGER is attached; onCreate reads it back from the saved state handle under
            // the same key.
            val intent =
                Intent(/* packageContext = */activity, /* cls = */CompositionBuilderActivity::class.java).apply {
                    this.putExtra("TRIGGER", trigger)
                }
            activity.startActivity(intent)
            // The new screen slides up while the caller's window stays in place.
            activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay)
        }

        /**
         * Visible keyboard leads to UpdateSlotSelectionState when the state is Content. Hidden
         * keyboard only calls hideKeyboard and leaves the state unchanged.
         */
        fun onKeyboardVisibilityChanged(
            activity: CompositionBuilderActivity,
            visibility: Boolean
        ) {
            if (visibility) {
                val model = activity.viewModel
                val state = model.state
                if (state is Content) {
                    model.setState(UpdateSlotSelectionState(state))
                }
            } else {
                activity.hideKeyboard()
            }
        }
    }
}
