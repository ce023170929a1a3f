/*
 * Shows the details of one of the user's own compositions and reacts to view model output.
 * setupViews wires the listeners and both panel lists, and onStart asks the view model to load
 * navArgs.teamId. renderState redraws the toolbar menu and detail sections on each state and
 * slides a champion panel in or out. onViewEvent turns one-off actions into navigation, the
 * builder activity or dialogs. Each FragmentEventListener carries an integer code (0 scroll, 1
 * menu, 2 navigation icon, 3 close text, 4 see details).
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.databinding.FragmentDraroDorBinding
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import adapters.createListAdapter
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.firstGroupName
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.firstGroupValue
import app.composition.analytics.CompositionBuilderTrigger
import app.drarodor.BaseDraroDorFragment
import app.drarodor.BottomPaddingListener
import app.drarodor.ChampionPickHandler
import app.drarodor.CompDetailsTracker
import app.drarodor.FragmentEventListener
import app.drarodor.LikeToggleHandler
import app.drarodor.MyDraroDorFragmentArgs
import app.drarodor.MyDraroDorFragmentDirections
import app.drarodor.NoOpAction
import app.drarodor.NoOpNamedStringCallback
import app.drarodor.NoOpStringCallback
import app.drarodor.TopInsetOffsetFunction
import app.composition.builder.DraroDorDialogListener
import app.composition.builder.CompositionDialogDismissListener
import app.ui.util.navigateSafely
import app.ui.util.parseColorOrDefault
import images.loadImage
import app.auth2.DialogButtonListener
import composition.detail.SectionsContainer
import deeplink.DeepLinkCompType
import extensions.dpToPx
import views.gone
import views.hide
import views.setBorder
import views.setVisible
import views.show

class MyDraroDorFragment :
	BaseDraroDorFragment(R.layout.fragment_composition_detail) {
	/**
	 * Supplies teamId and teamName; setupViews, onStart and the edit action read them.
	 */
	val navArgs by navArgs<MyDraroDorFragmentArgs>()
	override val viewModel by viewModels<MyDraroDorViewModel>()
	val binding by viewBinding(FragmentDraroDorBinding::bind)
	/**
	 * Both adapters are built on first access and kept for the fragment's lifetime, so a rebuilt
	 * view gets the same instances in setupViews.
	 */
	val detailsAdapter by lazy { createListAdapter(DraroDorAdapterConfig) }
	val itemsAdapter by lazy { createListAdapter(AdapterConfigurator) }

	// The toolbar's title view: its first TextView child.
	val toolbarTitleView: TextView?
		get() {
			// Scans only direct children; null when the toolbar holds no TextView, so setupViews
			// sets the title before reading this.
			binding.compositionDetailsToolbar.children.forEach { view ->
				if (view is TextView) return view
			}
			return null
		}

	override fun renderState(viewState: Any) {
		// Any other state type throws ClassCastException here.
		viewState as MyDraroDorViewModel.ViewState

		// The error layout is visible only for Error and hidden for every other state.
		binding.compositionDetailsError.root.setVisible(viewState is MyDraroDorViewModel.ViewState.Error)
		val shouldShowOwnerActions = viewState.shouldShowOwnerActions
		val showDuplicate = viewState.showDuplicate

		binding.compositionDetailsToolbar.apply {
			// Clearing first keeps repeated renders from appending another copy of the menu items.
			menu.clear()
			// Owner actions take precedence: when both flags are true, the owner menu is inflated.
			inflateMenu(
				when {
					shouldShowOwnerActions -> R.menu.menu_my_composition_details
					showDuplicate -> R.menu.menu_my_composition_logged
					else -> R.menu.menu_composition_detail
				}
			)
			setOnMenuItemClickListener(FragmentEventListener(this@MyDraroDorFragment, 1))
		}

		// Only Content changes the sections and panel; other states leave them as they were.
		when (viewState) {
			is MyDraroDorViewModel.ViewState.Content -> {
				// Old sections are removed so a new render does not stack on top of the previous
				// one.
				binding.compositionDetailsViewComposite.removeAllViews()

				// Video guide, author and pro section taps do nothing on this screen.
				val compBinderSection = SectionsContainer.Builder(
					binding.compositionDetailsViewComposite,
					viewState.compositionDetails.sections,
					true,
					onClickVideoGuide = NoOpStringCallback,
					onClickAuthor = NoOpNamedStringCallback,
					onClickLike = LikeToggleHandler(this),
					onClickProSection = NoOpAction,
					onClickChampion = ChampionPickHandler(this),
					onClickCallback = CompDetailsTracker(this)
				).build()
				compBinderSection.attachViews()

				val champion = viewState.selectedChampion
				if (champion != null) {
					// Maps the panel's height to the scroll view's bottom padding.
					val topInsetOffset = TopInsetOffsetFunction(this)
					val currentVisibility = binding.compositionDetailsBriraFen.root.visibility
					// Animates only when the panel is not yet visible, so repeated renders with a
					// champion do not replay the slide; in that case the padding is left to
					// BottomPaddingListener.
					if (currentVisibility != View.VISIBLE) {
						val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_up)
						// 300 ms replaces whatever duration the bottom_up resource defines.
						animation.duration = 300
						animation.setAnimationListener(BottomPaddingListener(this, topInsetOffset))
						binding.compositionDetailsBriraFen.root.startAnimation(animation)
						binding.compositionDetailsBriraFen.root.show()
					} else {
						// Panel already shown: 8dp top padding and a bottom padding derived from
						// the panel's current height.
						binding.scrollView.setPadding(
							0,
							requireContext().dpToPx(8),
							0,
							topInsetOffset(binding.compositionDetailsBriraFen.root.height)
						)
					}
					binding.compositionDetailsBriraFen.apply {
						championName.text = champion.name
						briraFenThumbnail.loadImage(champion.imageURL, 4.0)
						briraFenThumbnail.setBorder(String.parseColorOrDefault(champion.costColor), 2.0)
						// Yields the CostDisclaimer string, a space and the cost, e.g. cost 3
						// gives "<CostDisclaimer> 3".
						costText.text = getString(R.string.CostDisclaimer) + " ${champion.cost}"
						detailsAdapter.submitList(champion.traits)
						// The items strip is hidden when the champion has no items, while traits
						// are always submitted.
						if (champion.items.isNotEmpty()) {
							briraFenItemsContainer.show()
							itemsAdapter.submitList(champion.items)
						} else {
							briraFenItemsContainer.hide()
						}
					}
				} else {
					val currentVisibility: Int = binding.compositionDetailsBriraFen.root.visibility
					// Slides out only if the panel is not already gone, so repeated renders
					// without a champion skip the animation.
					if (currentVisibility != View.GONE) {
						val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_down)
						binding.compositionDetailsBriraFen.root.startAnimation(animation)
						binding.compositionDetailsBriraFen.root.gone()
					}
					// Same 24dp bottom padding that setupViews applies before any state arrives.
					binding.scrollView.setPadding(0, 0, 0, requireContext().dpToPx(24))
				}
			}
			else -> Unit
		}
	}

	override fun setupViews() {
		binding.scrollView.setPadding(0, 0, 0, requireContext().dpToPx(24))
		binding.compositionDetailsToolbar.title = navArgs.teamName
		// The title starts fully transparent.
		toolbarTitleView?.alpha = 0f
		// Codes 0, 2, 3 and 4 tell the shared listener class which control fired.
		binding.scrollView.setOnScrollChangeListener(FragmentEventListener(this, 0))
		binding.compositionDetailsToolbar.setNavigationOnClickListener(FragmentEventListener(this, 2))
		binding.compositionDetailsBriraFen.closeText.setOnClickListener(FragmentEventListener(this, 3))
		binding.compositionDetailsBriraFen.seeDetails.setOnClickListener(FragmentEventListener(this, 4))
		binding.compositionDetailsBriraFen.itemsList.adapter = itemsAdapter
		// Items scroll horizontally and traits vertically.
		binding.compositionDetailsBriraFen.itemsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		binding.compositionDetailsBriraFen.traitsList.adapter = detailsAdapter
		binding.compositionDetailsBriraFen.traitsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
	}

	override fun onViewEvent(event: Any) {
		// Any other event type throws ClassCastException here.
		event as MyDraroDorViewModel.ViewAction
		when (event) {
			is MyDraroDorViewModel.ViewAction.ChampionSelected -> {
				findNavController().navigateSafely(
					MyDraroDorFragmentDirections.actionBriraFen(
						championName = event.champion.name,
						championId = event.champion.id,
						championPk = event.champion.pk
					)
				)
			}
			// Close and Dismiss are handled the same way, by popping the back stack.
			MyDraroDorViewModel.ViewAction.Close, MyDraroDorViewModel.ViewAction.Dismiss -> {
				findNavController().popBackStack()
			}
			is MyDraroDorViewModel.ViewAction.ShareComposition -> {
				val details = event.compositionDetails
				val shareCompType = event.shareCompType
				val trigger = event.trigger
				// Falls back to "Tacter Composition" when firstGroupValue is null; authorId
				// likewise becomes an empty string when firstGroupName is null.
				val shareTitle = details.firstGroupValue() ?: "Tacter Composition"
				findNavController().navigateSafely(
					MyDraroDorFragmentDirections.actionShareFragment(
						data = ShareType.Composition(
							compPk = details.compositionPk,
							compName = shareTitle,
							deepLinkCompType = DeepLinkCompType.CUSTOM,
							shareCompType = shareCompType,
							trigger = trigger,
							authorId = details.firstGroupName() ?: ""
						)
					)
				)
			}
			is MyDraroDorViewModel.ViewAction.EditComposition -> {
				// Editing uses the navigation arguments, not view model state, to identify the
				// composition.
				val compositionId = navArgs.teamId
				val compositionName = navArgs.teamName
				val activity = requireActivity()
				val intent = Intent(activity, CompositionBuilderActivity::class.java)
				// The builder activity must read these same extra keys.
				intent.putExtra("COMP_ID", compositionId)
				intent.putExtra("COMP_NAME", compositionName)
				intent.putExtra("TRIGGER", CompositionBuilderTrigger.EDIT_MY_COMP)
				activity.startActivity(intent)
				// The builder slides up while this screen stays in place.
				activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.stay)
			}
			MyDraroDorViewModel.ViewAction.CantDelete -> showMessageDialog(R.string.MyComp_CantDeleteAlertTitle, R.string.MyComp_CantDeleteAlertText)
			MyDraroDorViewModel.ViewAction.ConfirmDelete -> {
				// Delete needs confirmation: the positive button goes to DialogButtonListener with
				// this fragment, and the negative button uses the read-only listener.
				AlertDialog.Builder(requireContext(), R.style.Tacter_GenericAlertDialog)
					.setTitle(R.string.DeleteConfirmationTitle)
					.setPositiveButton(R.string.DeleteTitle, DialogButtonListener(this))
					.setNegativeButton(R.string.CancelButton, DraroDorDialogListener.readOnly)
					.show()
			}
			MyDraroDorViewModel.ViewAction.CantDuplicate -> showMessageDialog(R.string.MyComp_CantDuplicateAlertTitle, R.string.MyComp_CantDuplicateAlertText)
			else -> Unit
		}
	}

	/**
	 * Shared by the CantDelete and CantDuplicate actions; the dialog has a single OK button.
	 */
	fun showMessageDialog(titleRes: Int, messageRes: Int) {
		AlertDialog.Builder(requireContext(), R.style.Tacter_GenericAlertDialog)
			.setTitle(titleRes)
			.setMessage(messageRes)
			.setPositiveButton(R.string.OkButton, CompositionDialogDismissListener.readOnly)
			.show()
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start rather than once, so coming back from the builder activity or the
		// back stack calls init again with the same teamId.
		viewModel.init(navArgs.teamId)
	}
}
