/*
 * Shows a tabbed pager of champion sections under a toolbar with a Pro caption and a menu icon.
 * The tab layout takes its tabs from the pager adapter. Two flows are collected on the view
 * lifecycle. The purchase state sets the caption's visibility, and the host activity's menu-open
 * state goes to HandleMenuCollector. Injection must run before onViewCreated, because that method
 * reads purchaseManager.
 */
package com.solvirex.tacter.tft.sections.champions

import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.lifecycle.lifecycleScope
import app.champion.EntryPointFragment
import app.champions.ChampionsInjector
import app.champions.ChampionsClickListener
import app.champions.ChampionsPagerAdapter
import app.champions.HandleMenuCollector
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentChampionsBinding
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import views.setVisible

class ChampionsFragment : EntryPointFragment(R.layout.fragment_champions) {

    /**
     * The cast throws ClassCastException if the component passed in is not a ChampionsInjector.
     */
    override fun inject(component: Any) {
        (component as ChampionsInjector).injectChampionsFragment(this)
    }

    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var purchaseManager: PurchaseManager

    internal val binding by viewBinding(FragmentChampionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The childFragmentManager makes the pager's pages children of this fragment.
        binding.championsFragmentContainer.adapter = ChampionsPagerAdapter(requireContext(), childFragmentManager)
        // This runs after the adapter is assigned, so the tabs are filled from the adapter's
        // pages.
        binding.championsFragmentTablayout.setupWithViewPager(binding.championsFragmentContainer)

        binding.tacterProToolbarCaption.setOnClickListener {
            purchaseNotTransparentNavigationCallback()
        }
        // The Pro caption is shown only while no subscription is active
        purchaseManager.observeState()
            .onEach {
                // The scope is viewLifecycleOwner's, so collection stops when the view is
                // destroyed and the binding is not touched afterwards.
                binding.tacterProToolbarCaption.setVisible(!it.isActive)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The menu collection below casts the host to SectionsComposeActivity, and any other host
        // makes it throw.
        binding.menuIcon.setOnClickListener {
            menuClick()
        }

        (requireActivity() as SectionsComposeActivity).menuOpenState.onEach(handleMenu())
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // The Pro caption opens the paywall, the menu icon toggles the drawer, the drawer state plays
    // the menu animation.
    private fun purchaseNotTransparentNavigationCallback() = ChampionsClickListener(this, 0).onClick(binding.tacterProToolbarCaption)

    /**
     * Each click builds a new ChampionsClickListener with this fragment and the index 1, then
     * passes it the menu icon.
     */
    private fun menuClick() = ChampionsClickListener(this, 1).onClick(binding.menuIcon)

    /**
     * Each call makes one HandleMenuCollector and returns its bound handle method. That method
     * runs for every Boolean that menuOpenState emits.
     */
    private fun handleMenu(): suspend (Boolean) -> Unit = HandleMenuCollector(this)::handle
}
