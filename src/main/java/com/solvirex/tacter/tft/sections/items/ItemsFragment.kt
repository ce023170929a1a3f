/*
 * Hosts the items section: a tab layout wired to a paged container, plus a toolbar caption whose
 * visibility follows the purchase state. Dependencies are injected first. onViewCreated then
 * builds the pager and collects purchase state for as long as the view exists.
 */
package com.solvirex.tacter.tft.sections.items

import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.lifecycle.lifecycleScope
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentItemsBinding
import app.champion.EntryPointFragment
import app.itembuilder.ui.ItemBuilderInjector
import fragments.ItemsPagerAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.champion.view.ViewClickDispatcher
import purchase.PurchaseManager
import views.setVisible

class ItemsFragment : EntryPointFragment(R.layout.fragment_items) {

    /**
     * The cast throws if the component passed in does not implement ItemBuilderInjector.
     */
    override fun inject(component: Any) {
        (component as ItemBuilderInjector).injectItemsFragment(this)
    }

    @Inject
    lateinit var purchaseManager: PurchaseManager

    val binding by viewBinding(FragmentItemsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.itemsFragmentContainer.adapter = ItemsPagerAdapter(requireContext(), childFragmentManager)
        binding.itemsFragmentTablayout.setupWithViewPager(binding.itemsFragmentContainer)
        binding.tacterProToolbarCaption.setOnClickListener(ViewClickDispatcher(this))

        // Collection is bound to the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a stale binding.
        purchaseManager.observeState()
            .onEach {
                // The Pro caption is only shown while there is no active subscription.
                binding.tacterProToolbarCaption.setVisible(!it.isActive)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
