/*
 * Hosts the guides tabs. A ViewPager is filled from a pager adapter and linked to the TabLayout.
 * The toolbar caption opens the pro screen and is visible only while the purchase state is not
 * active. The menu icon toggles the host activity's expanded state, and child fragments'
 * "compEmptyEvent" results go to a TabsResultListener. Both flows run in
 * viewLifecycleOwner.lifecycleScope, so their collection stops when the view is destroyed.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList

import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.champion.EntryPointFragment
import app.guides.GuidesInjector
import app.guides.GuidesMenuVisibilityLambda
import app.guides.GuidesTabsPagerAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import app.compositions2.TabsResultListener
import views.setVisible

@AndroidEntryPoint
class GuidesRootFragment : EntryPointFragment(R.layout.fragment_guides_root) {

    /**
     * The component must be a GuidesInjector, or the cast throws before purchaseManager is set.
     */
    override fun inject(component: Any) {
        (component as GuidesInjector).injectGuidesRootFragment(this)
    }

    val binding by viewBinding(GuidesRootBinder)

    @Inject
    lateinit var purchaseManager: PurchaseManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using childFragmentManager makes the page fragments children of this fragment, not of
        // the activity.
        binding.pager.adapter = GuidesTabsPagerAdapter(
            requireContext(),
            childFragmentManager
        )
        // This runs after the adapter is set, so the tabs are built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.tacterProToolbarCaption.setOnClickListener {
            findNavController().navigate(R.id.action_global_tacterProFragment)
        }

        purchaseManager.observeState().onEach {
            binding.tacterProToolbarCaption.setVisible(!it.isActive)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Child fragments must post their result under this same key. Tying the listener to
        // viewLifecycleOwner removes it when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "compEmptyEvent",
            viewLifecycleOwner,
            TabsResultListener(this)
        )

        // Both the click handler and the menuVisibility collection below require the host activity
        // to be a SectionsComposeActivity, or the casts throw.
        with(binding.menuIcon) {
            setOnClickListener {
                (requireActivity() as SectionsComposeActivity).toggleExpanded()
            }
        }
        (requireActivity() as SectionsComposeActivity).menuVisibility.onEach(GuidesMenuVisibilityLambda(this))
            .launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

}
