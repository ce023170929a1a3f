/*
 * Shows one composition's details, driven by DraroDorViewModel through the base fragment's state
 * and event hooks. onViewCreated starts loading with the teamPk navigation argument, setupViews
 * wires the toolbar, scroll view, panel buttons and the panel's two lists, and render redraws the
 * screen from each UiState. A Content state rebuilds every section from scratch, sets the scroll
 * view's padding, and slides the BriraFen panel in or out depending on whether a champion is
 * selected. handleViewEvent handles events by starting an intent, launching the paywall or
 * navigating. The binding and the two lazily created adapters are shared by all of these methods.
 */
package com.solvirex.tacter.tft.sections.compositions.draroDor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.databinding.FragmentDraroDorBinding
import com.solvirex.tacter.tft.platform.analytics.events.DeckType
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel.UiState
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import composition.detail.ActionCompositionDetailsFragmentToBriraFenFragment
import composition.detail.ActionMyCompositionDetailsFragmentToShareFragment
import composition.detail.AnalyticsBodyAction
import composition.detail.AuthorClickAction
import app.drarodor.BaseMvvmFragment
import composition.detail.ChampionSelectAction
import composition.detail.DraroDorFragmentArgs
import composition.detail.initComposition
import app.drarodor.FragmentClickListener
import app.drarodor.FragmentMenuListener
import composition.detail.LikeToggleAction
import composition.detail.PaddingAnimationListener
import composition.detail.RefreshAction
import composition.detail.SectionsContainer
import composition.detail.requestSubscriptionUserId
import composition.detail.TopPaddingCalculator
import composition.detail.VideoGuideClickHandler
import extensions.lifecycleScope
import extensions.navigateTo
import app.ui.util.parseColorOrDefault
import app.ui.util.viewModelScope
import images.loadImage
import kotlinx.coroutines.launch
import app.paywall.events.PurchaseTrigger
import purchase.SubscriptionRepository
import app.settings.AppPreferences
import deeplink.DeepLinkCompType
import adapters.createRecyclerAdapter
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.firstGroupName
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.firstGroupValue
import viewgroups.children
import extensions.dp
import views.gone
import views.hide
import views.setBorder
import views.show
import views.vis

/**
 * The layout is inflated through the base class, while binding applies
 * FragmentDraroDorBinding::bind to that view; render and handleViewEvent are the overrides that
 * receive the view model's states and events.
 */
class DraroDorFragment :
    BaseMvvmFragment<UiState, DraroDorViewModel.Event>(R.layout.fragment_composition_detail) {

    /**
     * Like preferences below, this is lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var subscriptionRepository: SubscriptionRepository

    lateinit var preferences: AppPreferences

    /**
     * Supplies teamPk for loading the composition and teamName for the toolbar title.
     */
    private val navArgs by navArgs<DraroDorFragmentArgs>()
    val binding by viewBinding(FragmentDraroDorBinding::bind)
    override val viewModel by viewModels<DraroDorViewModel>()

    /**
     * Created on first access and then reused, so the instance setupViews attaches is the one
     * render later fills with champion.traits.
     */
    private val traitsAdapter by lazy {
        createRecyclerAdapter(TraitAdapterConfig)
    }

    /**
     * Same lazy reuse as traitsAdapter; render fills it with champion.items.
     */
    private val itemsAdapter by lazy {
        createRecyclerAdapter(BriraFenAdapterConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is launched in the scope taken from the view model rather than the fragment's,
        // and it starts again every time the view is recreated.
        val compositionPk = navArgs.teamPk
        viewModel.viewModelScope.launch { initComposition(viewModel, compositionPk) }
    }

    override fun setupViews() {
        binding.compositionDetailsToolbar.apply {
            inflateMenu(R.menu.menu_composition_detail)
            // Shares the FragmentMenuListener class with the scroll listener below; the two are
            // told apart only by the integer argument, 1 here and 0 there.
            setOnMenuItemClickListener(FragmentMenuListener(this@DraroDorFragment, 1))
            title = navArgs.teamName
        }
        // The title starts fully transparent; the safe call skips this when the toolbar has no
        // TextView child.
        findToolbarTitle()?.alpha = 0f

        binding.scrollView.setOnScrollChangeListener(
            FragmentMenuListener(this, 0)
        )

        // All click handlers use FragmentClickListener with distinct integers: 0 for the
        // navigation icon, 1 for the close text, 2 for see details and 3 for the unlock button
        // wired in render.
        binding.compositionDetailsToolbar.setNavigationOnClickListener(FragmentClickListener(this, 0))

        binding.compositionDetailsBriraFen.closeText.setOnClickListener(FragmentClickListener(this, 1))
        binding.compositionDetailsBriraFen.seeDetails.setOnClickListener(FragmentClickListener(this, 2))

        binding.compositionDetailsBriraFen.itemsList.adapter = itemsAdapter
        // Items scroll horizontally and traits vertically, neither in reverse order.
        binding.compositionDetailsBriraFen.itemsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.compositionDetailsBriraFen.traitsList.adapter = traitsAdapter
        binding.compositionDetailsBriraFen.traitsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun render(viewState: UiState) {
        // Both overlays are updated on every render, following only the type of the state.
        binding.compositionDetailsLoading.root.vis(viewState is UiState.Loading)
        binding.compositionDetailsError.root.vis(viewState is UiState.Error)

        if (viewState is UiState.Content) {
            with(binding.compositionDetailsViewComposite) {
                // Clearing first means the container holds only the sections built from this
                // state, not those from earlier renders.
                removeAllViews()

                // Every callback wraps this fragment, so interactions inside the sections are
                // routed back to it; the paid flag travels with the sections.
                SectionsContainer.Builder(
                    this,
                    viewState.draroDor.sections,
                    viewState.isPaidUser,
                    VideoGuideClickHandler(this@DraroDorFragment),
                    AuthorClickAction(this@DraroDorFragment),
                    LikeToggleAction(this@DraroDorFragment),
                    RefreshAction(this@DraroDorFragment),
                    ChampionSelectAction(this@DraroDorFragment),
                    AnalyticsBodyAction(this@DraroDorFragment)
                ).build()
                    .attachViews()
            }

            // 96dp leaves room for the unlock button, which is visible exactly when
            // hasLockedItems is true; otherwise 24dp.
            if (viewState.hasLockedItems) {
                binding.scrollView.setPadding(
                    0,
                    0,
                    0,
                    requireContext().dp(96)
                )
            } else {
                binding.scrollView.setPadding(
                    0,
                    0,
                    0,
                    requireContext().dp(24)
                )
            }

            binding.unlockProSectionsButton.vis(viewState.hasLockedItems)
            // Reassigned on every Content render; setOnClickListener replaces the earlier listener
            // rather than adding another.
            binding.unlockProSectionsButton.setOnClickListener(FragmentClickListener(this, 3))

            if (viewState.selectedChampion != null) {
                // Built from the view model's current state rather than viewState, and then called
                // as a function from the panel's height in pixels to the bottom padding.
                val padding = TopPaddingCalculator(viewModel.getState() as UiState, this)
                // When the panel is not yet visible it slides up over 300 ms and
                // PaddingAnimationListener receives the padding function; when it is already
                // visible the padding is applied at once, with an 8dp top inset, from its measured
                // height.
                if (binding.compositionDetailsBriraFen.root.visibility != View.VISIBLE) {
                    AnimationUtils.loadAnimation(
                        requireContext(), R.anim.bottom_up
                    ).apply {
                        duration = 300
                        setAnimationListener(PaddingAnimationListener(this@DraroDorFragment, padding))
                    }.let {
                        binding.compositionDetailsBriraFen.root.startAnimation(it)
                    }
                    binding.compositionDetailsBriraFen.root.show()
                } else {
                    binding.scrollView.setPadding(
                        0,
                        requireContext().dp(8),
                        0,
                        padding(binding.compositionDetailsBriraFen.root.height)
                    )
                }

                // Local copy of the non-null champion, so every field below is read from one
                // value.
                val champion = viewState.selectedChampion
                binding.compositionDetailsBriraFen.apply {
                    championName.text = champion.name
                    briraFenThumbnail.loadImage(
                        champion.imageURL,
                        cornersRadius = 4.0,
                    )
                    val imageView = briraFenThumbnail

                    // The champion's costColor string becomes the color of the 2.0-wide border
                    // drawn around the thumbnail.
                    val borderColor = String.parseColorOrDefault(champion.costColor)
                    imageView.setBorder(
                        color = borderColor,
                        width = 2.0
                    )

                    // Joins the localized disclaimer and the cost with a single space; for a cost
                    // of 3 the text is the disclaimer followed by " 3".
                    costText.text = "${getString(R.string.CostDisclaimer)} ${champion.cost}"

                    // Submitted on every render that has a selected champion, even when it is the
                    // same champion as before.
                    traitsAdapter.submitList(champion.traits)

                    // An empty item list hides the whole items container instead of showing an
                    // empty row.
                    if (champion.items.isNotEmpty()) {
                        briraFenItemsContainer.show()
                        itemsAdapter.submitList(champion.items)
                    } else {
                        briraFenItemsContainer.gone()
                    }
                }
            } else {
                // The slide-down animation runs only while the panel is not GONE, so a render
                // without a champion leaves an already gone panel untouched.
                if (binding.compositionDetailsBriraFen.root.visibility != View.GONE) {
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.bottom_down
                    ).also {
                        binding.compositionDetailsBriraFen.root.startAnimation(it)
                    }
                    binding.compositionDetailsBriraFen.root.hide()
                }
                // Bottom padding is recomputed from the view model's current state, and the top
                // padding goes back to 0, dropping the 8dp inset set while the panel was showing.
                val state = viewModel.getState() as UiState
                if (state is UiState.Content && state.hasLockedItems) {
                    binding.scrollView.setPadding(
                        0,
                        0,
                        0,
                        requireContext().dp(96)
                    )
                } else {
                    binding.scrollView.setPadding(
                        0,
                        0,
                        0,
                        requireContext().dp(24)
                    )
                }
            }
        }
    }

    /**
     * Returns the first TextView among the toolbar's direct children, or null if there is none;
     * setupViews uses it to make the title transparent.
     */
    fun findToolbarTitle(): TextView? = binding.compositionDetailsToolbar.children.firstOrNull { it is TextView } as? TextView

    override fun handleViewEvent(viewEvent: DraroDorViewModel.Event) {
        when (viewEvent) {
            is DraroDorViewModel.Event.VisitVideoGuideUrl -> {
                // Opens the event's URL in whichever app handles ACTION_VIEW; startActivity throws
                // ActivityNotFoundException when no app can handle it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewEvent.url))
                startActivity(intent)
            }
            is DraroDorViewModel.Event.NavigateToPayWall -> {
                // The purchase trigger carries the guide id and author id from the event.
                PayWallActivity.launch(
                    requireContext(),
                    PurchaseTrigger.CompDetailsProSection(viewEvent.guideId, viewEvent.authorId)
                )
            }
            is DraroDorViewModel.Event.NavigateToTacterUser -> {
            }
            is DraroDorViewModel.Event.NavigateToBriraFen -> {
                // Passes the champion's name, id and pk, in that order, to the navigation action.
                val directions = ActionCompositionDetailsFragmentToBriraFenFragment(
                    viewEvent.champion.name,
                    viewEvent.champion.id,
                    viewEvent.champion.pk,
                )

                findNavController().navigateTo(directions)
            }
            DraroDorViewModel.Event.TrackGuideConsumed -> {
                // Runs in the fragment's lifecycleScope, unlike the initial load, which uses the
                // view model's scope.
                lifecycleScope.launch { requestSubscriptionUserId(this@DraroDorFragment) }
            }
            is DraroDorViewModel.Event.ShareComposition -> {
                // Without a first group value the share title falls back to a fixed default name,
                // and a missing first group name becomes an empty authorId; both the deep link
                // type and the share type are META.
                val compositionDetails = viewEvent.compositionDetails
                val directions = ActionMyCompositionDetailsFragmentToShareFragment(
                    ShareType.Composition(
                        compPk = compositionDetails.compositionPk,
                        compName = compositionDetails.firstGroupValue() ?: "Tacter Composition",
                        deepLinkCompType = DeepLinkCompType.META,
                        shareCompType = DeckType.META,
                        trigger = viewEvent.trigger,
                        authorId = compositionDetails.firstGroupName().orEmpty()
                    )
                )
                findNavController().navigateTo(directions)
            }
        }
    }
}
