package com.solvirex.tacter.tft.sections.compositions.compositionTabs

import android.os.Bundle
import android.view.View
import androidx.activity.result.g_2
import androidx.lifecycle.lifecycleScope
import app.compositions2.TabsFragmentBase
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentCompositionsTabsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import views.setVisibleOrGone

class CompositionsTabsFragment : TabsFragmentBase(R.layout.fragment_compositions_tabs) {

    private val binding by g_2.m(this, FragmentCompositionsTabsBinding::bind)

    @Inject
    lateinit var subscriptionStatusStateHolder: PurchaseManager

    /**
     * Adapter must be set before setupWithViewPager so the tabs are built from its page titles.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        binding.compositionsFragmentContainer.adapter = CompositionsTabsViewPagerAdapter(requireContext(), childFragmentManager)
        binding.compositionsFragmentTablayout.setupWithViewPager(binding.compositionsFragmentContainer)

        binding.tacterProToolbarCaption.setOnClickListener {
            onTacterProUpsellClicked()
        }

        // The "Tacter Pro" caption is only shown to users without an active subscription
        subscriptionStatusStateHolder.observeState()
            .onEach {
                binding.tacterProToolbarCaption.setVisibleOrGone(it.isActive.not())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Children post this key on their parent manager, which is this childFragmentManager; the
        // listener is dropped with the view.
        childFragmentManager.setFragmentResultListener("compEmptyEvent", viewLifecycleOwner) { _, _ ->
            onCompositionsEmpty()
        }

        binding.compositionsToolbar.setNavigationOnClickListener {
            onToolbarNavigationClicked()
        }
    }

}
