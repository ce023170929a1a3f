/*
 * Turns an inflated guides root layout into a FragmentGuidesRootBinding by finding five required
 * child views by id, in a fixed order. Each lookup runs only after the one before it has found its
 * view. The id variable is reassigned just before each lookup, so when one fails it still holds
 * the id that was not found, and the thrown message names that view.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.solvirex.tacter.tft.R
import com.google.android.material.tabs.TabLayout
import com.solvirex.tacter.tft.databinding.FragmentGuidesRootBinding

/**
 * Implementing the (View) -> binding function type lets this object be passed directly as the
 * binding factory, as GuidesRootFragment does with viewBinding.
 */
object GuidesRootBinder : (View) -> FragmentGuidesRootBinding {
    override fun invoke(view: View): FragmentGuidesRootBinding {
        // Holds the id of the view looked up last, reported when it is missing
        var id = R.id.compositions_fragment_container
        val pager = ViewBindings.findChildViewById<ViewPager>(view, id)
        if (pager != null) {
            id = R.id.compositions_fragment_tablayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tabLayout != null) {
                id = R.id.compositions_toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                if (toolbar != null) {
                    id = R.id.menu_icon
                    val menuIcon = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                    if (menuIcon != null) {
                        id = R.id.tacter_pro_toolbar_caption
                        val caption = ViewBindings.findChildViewById<TextView>(view, id)
                        if (caption != null) {
                            // The root view must itself be a CoordinatorLayout, or this cast
                            // throws a ClassCastException.
                            return FragmentGuidesRootBinding(
                                view as CoordinatorLayout,
                                pager,
                                tabLayout,
                                toolbar,
                                menuIcon,
                                caption,
                            )
                        }
                    }
                }
            }
        }
        // For example, if the toolbar is absent, id still holds R.id.compositions_toolbar.
        // getResourceName turns it into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
