/*
 * Hosts the paywall screen: a pager of plan advantages with a page indicator, a row of
 * subscription price options, and purchase, restore and link controls. The view model pushes
 * ViewState for rendering and one-off ViewEvent values that close the screen, show an error dialog
 * or start a purchase-related coroutine. Callers open the screen through launch or start, which
 * pass the purchase trigger as an intent extra.
 */
package com.solvirex.tacter.tft.sections.paywall

import adapters.createRecyclerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import purchase.SubscriptionRepository
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ActivityPaywallBinding
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewEvent
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel.ViewState
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import composition.detail.DispatchClickListener
import app.paywall.events.BaseMvvmActivity
import app.paywall.events.DismissDialogListener
import app.paywall.events.NoOpPageChangeListener
import app.paywall.events.NoOpTabConfigurator
import app.paywall.events.PayWallClickListener
import paywallkit.PaywallPlan
import app.paywall.events.PurchaseSubscriptionContinuation
import app.paywall.events.PurchaseTrigger
import app.paywall.events.RestoreSubscriptionContinuation
import app.paywall.events.SubscriptionProductsContinuation
import extensions.dpToPx
import views.setVisible
import app.champion.view.SubscriptionPriceView

class PayWallActivity : BaseMvvmActivity<ActivityPaywallBinding, ViewState, ViewEvent, PayWallViewModel>() {

  /**
   * Inflated on first access; NONE mode skips locking, relying on every access coming from one
   * thread.
   */
  override val binding: ActivityPaywallBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityPaywallBinding.inflate(layoutInflater) }

  override val viewModel: PayWallViewModel by viewModels()

  /**
   * Adapter for the advantage pager, built once and fed the fixed PaywallPlan.all list in
   * setupViews.
   */
  private val plansAdapter by lazy { createRecyclerAdapter<PaywallPlan>(ListAdapterConfigurator) }

  @Inject internal lateinit var subscriptionsService: SubscriptionRepository

  /**
   * Exhaustive over the sealed ViewEvent; coroutines started here run in lifecycleScope and are
   * cancelled when the activity is destroyed.
   */
  override fun handleViewEvent(viewEvent: ViewEvent) {
    when (viewEvent) {
      ViewEvent.Close -> {
        finish()
      }

      // The three error events show a title-only dialog whose OK button just dismisses it; the
      // paywall stays open.
      ViewEvent.SubscriptionError -> {
        AlertDialog.Builder(this, R.style.Tacter_GenericAlertDialog)
            .setTitle(getString(R.string.SubscriptionErrorTitle))
            .setPositiveButton(android.R.string.ok, DismissDialogListener.instance)
            .show()
      }

      ViewEvent.AlreadyPurchasedError -> {
        AlertDialog.Builder(this, R.style.Tacter_GenericAlertDialog)
            .setTitle(getString(R.string.AlreadyPurchasedSubscriptionErrorTitle))
            .setPositiveButton(android.R.string.ok, DismissDialogListener.instance)
            .show()
      }

      ViewEvent.NoProductFoundError -> {
        AlertDialog.Builder(this, R.style.Tacter_GenericAlertDialog)
            .setTitle(getString(R.string.NoProductFoundForRestoringErrorTitle))
            .setPositiveButton(android.R.string.ok, DismissDialogListener.instance)
            .show()
      }

      ViewEvent.RestoreSuccess -> {
        lifecycleScope.launch(block = SubscriptionProductsContinuation(this@PayWallActivity, null))
      }

      ViewEvent.PurchaseSuccess -> {
        lifecycleScope.launch(block = RestoreSubscriptionContinuation(this@PayWallActivity, null))
      }

      is ViewEvent.PurchaseSubscription -> {
        lifecycleScope.launch(block = PurchaseSubscriptionContinuation(this@PayWallActivity, viewEvent.identifier, null))
      }
    }
  }

  override fun setupViews() {
    binding.apply {
      paywallAdvantages.adapter = plansAdapter
      plansAdapter.submitList(PaywallPlan.all)
      // Links the indicator tabs to the pager; attach() needs the adapter set above, otherwise it
      // throws.
      TabLayoutMediator(paywallAdvantagesPagination, paywallAdvantages, NoOpTabConfigurator.instance).attach()
      paywallAdvantages.setPageTransformer(NoOpPageChangeListener.instance)
      // One listener class serves all five controls; the integer distinguishes which control it
      // was attached to.
      paywallToolbar.setNavigationOnClickListener(PayWallClickListener(this@PayWallActivity, 0))
      paywallPurchaseButton.setOnClickListener(PayWallClickListener(this@PayWallActivity, 1))
      paywallRestoreContainer.setOnClickListener(PayWallClickListener(this@PayWallActivity, 2))
      paywallTermsLink.setOnClickListener(PayWallClickListener(this@PayWallActivity, 3))
      paywallPrivacyLink.setOnClickListener(PayWallClickListener(this@PayWallActivity, 4))
      root.setOnDragDismissedListener { finish() }
    }
  }

  override fun renderViewState(viewState: ViewState) {
    // The spinner shows only while Loading; any other state hides it.
    binding.paywallSubscriptionPlansLoading.setVisible(viewState is ViewState.Loading)
    if (viewState is ViewState.Content) {
      // Rebuilds the row on every Content render, so two renders of three products leave three
      // price views, not six.
      binding.paywallSubscriptionPlans.removeAllViews()
      viewState.products.forEach {
        val item = it.item
        val isSelected = it.isSelected
        binding.paywallSubscriptionPlans.addView(SubscriptionPriceView(item, this).apply {
          // Equal weight 1 gives each price view an equal share of the row, e.g. three products
          // take a third each.
          layoutParams = LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  1f
          ).apply {
            marginStart = dpToPx(8)
            marginEnd = dpToPx(8)
          }
          this.isSelected = isSelected
          setOnClickListener(DispatchClickListener(this@PayWallActivity, item))
        })
      }
    }
  }

  override fun finish() {
    super.finish()
    // Must follow finish(): no enter animation for the screen underneath, while this one slides
    // down as it leaves.
    overridePendingTransition(0, R.anim.activity_slide_down)
  }

  companion object {
    const val PAYWALL_ORIGIN = "PAYWALL_ORIGIN"
    const val NO_ORIGIN = 0

    @JvmStatic
    fun launch(context: Context, origin: PurchaseTrigger) {
      // Stored under PAYWALL_ORIGIN, the same key PayWallViewModel reads its origin from.
      val intent = Intent(context, PayWallActivity::class.java)
      intent.putExtra(PAYWALL_ORIGIN, origin)
      context.startActivity(intent)
    }

    @JvmStatic
    fun start(context: Context, origin: PurchaseTrigger) = launch(context, origin)
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Edge to edge: the window draws the status bar background itself, so the transparent colour
    // applies, and content is laid out behind the bar.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  }
}
