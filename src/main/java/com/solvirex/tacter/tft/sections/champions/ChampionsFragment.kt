package com.solvirex.tacter.tft.sections.champions

import android.os.Bundle
import android.view.View
import androidx.activity.result.g_2
import androidx.lifecycle.lifecycleScope
import app.champions.BaseChampionsFragment
import app.champions.ChampionsPagerAdapter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentChampionsBinding
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import util.setVisible

class ChampionsFragment : BaseChampionsFragment(R.layout.fragment_champions) {
    @Inject
    lateinit var subscriptionStatusStateHolder: PurchaseManager

    private val binding by g_2.m(this, FragmentChampionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.championsFragmentContainer.adapter = ChampionsPagerAdapter(requireContext(), childFragmentManager)
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        binding.championsFragmentTablayout.setupWithViewPager(binding.championsFragmentContainer)

        binding.tacterProToolbarCaption.setOnClickListener {
            purchaseNotTransparentNavigationCallback()
        }
        // The Pro caption is shown only while no subscription is active
        subscriptionStatusStateHolder.observeState()
            .onEach {
                binding.tacterProToolbarCaption.setVisible(!it.isActive)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Both flows here are collected in the view lifecycle scope, so they stop when the view is
        // destroyed and never touch a stale binding. The host must be SectionsComposeActivity, or
        // the cast below throws.
        binding.menuIcon.setOnClickListener {
            menuClick()
        }

        (requireActivity() as SectionsComposeActivity).menuOpenState.onEach(handleMenu())
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
