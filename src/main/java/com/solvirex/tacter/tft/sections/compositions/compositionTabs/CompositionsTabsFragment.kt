package com.solvirex.tacter.tft.sections.compositions.compositionTabs

import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.lifecycle.lifecycleScope
import app.compositions2.CompositionsActionListener
import app.compositions2.TabsFragmentBase
import app.compositions2.TabsResultListener
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentCompositionsTabsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import views.setVisibleOrGone

class CompositionsTabsFragment : TabsFragmentBase(R.layout.fragment_compositions_tabs) {

    val binding by viewBinding(FragmentCompositionsTabsBinding::bind)

    @Inject
    lateinit var purchaseManager: PurchaseManager

    /**
     * Adapter must be set before setupWithViewPager so the tabs are built from its page titles.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        binding.compositionsFragmentContainer.adapter = CompositionsTabsViewPagerAdapter(requireContext(), childFragmentManager)
        binding.compositionsFragmentTablayout.setupWithViewPager(binding.compositionsFragmentContainer)
        // Opens on the tab that ActionToGuidesTabs names; coming back, the pager's saved page wins
        (arguments?.getSerializable("selectedTab") as? CompositionsTabsViewPagerAdapter.CompositionTabsType)?.let {
            binding.compositionsFragmentContainer.currentItem = it.tabPosition
        }

        binding.tacterProToolbarCaption.setOnClickListener {
            onTacterProUpsellClicked()
        }

        // The "Tacter Pro" caption is only shown to users without an active subscription
        purchaseManager.observeState()
            .onEach {
                binding.tacterProToolbarCaption.setVisibleOrGone(it.isActive.not())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Children post this key on their parent manager, which is this childFragmentManager; the
        // listener is dropped with the view.
        childFragmentManager.setFragmentResultListener("compEmptyEvent", viewLifecycleOwner) { requestKey, bundle ->
            onCompositionsEmpty(requestKey, bundle)
        }

        binding.compositionsToolbar.setNavigationOnClickListener {
            onToolbarNavigationClicked()
        }
    }

    // The caption opens the paywall, the toolbar's navigation icon goes back, and a
    // "compEmptyEvent" result with "navigate" moves the pager to its second page.
    private fun onTacterProUpsellClicked() =
        CompositionsActionListener(this, 0).onClick(binding.tacterProToolbarCaption)

    private fun onToolbarNavigationClicked() =
        CompositionsActionListener(this, 1).onClick(binding.compositionsToolbar)

    private fun onCompositionsEmpty(requestKey: String, bundle: Bundle) =
        TabsResultListener(this).onFragmentResult(requestKey, bundle)

}
