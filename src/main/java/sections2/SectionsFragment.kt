/*
 * Inflates the sections layout and binds six child views by hand, failing fast if any is missing.
 * The binding is set in onCreateView, used by onViewCreated to pick the home section and wire
 * bottom-navigation clicks to the navigator, and cleared in onDestroyView, so that order of calls
 * must hold.
 */
package sections2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.composition.ui.ItemMatchesInfoBinding
import com.solvirex.tacter.tft.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import sections.SectionTabNavigator

class SectionsFragment : Fragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Non-null only from onCreateView until onDestroyView; a !! access outside that window throws.
     */
    var binding: ItemMatchesInfoBinding? = null

    /**
     * Created on first access with this fragment as its argument.
     */
    val viewModel: SectionTabNavigator by lazy { SectionTabNavigator(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the view and attaches it itself.
        val view = inflater.inflate(R.layout.fragment_sections_lol, container, false)
        // Holds the id of the view being looked up, reported if that view is missing
        var missingId = R.id.community_tab_lol
        // Lookups run in a fixed order; the first null one stops the chain, and missingId then
        // holds that view's id.
        val communityTabLol = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.community_tab_lol)
        if (communityTabLol != null) {
            missingId = R.id.home_tab_lol
            val homeTabLol = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.home_tab_lol)
            if (homeTabLol != null) {
                missingId = R.id.players_tab_lol
                val playersTabLol = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.players_tab_lol)
                if (playersTabLol != null) {
                    missingId = R.id.sections_adview_lol
                    val sectionsAdviewLol = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sections_adview_lol)
                    if (sectionsAdviewLol != null) {
                        missingId = R.id.sections_bottom_nav
                        val sectionsBottomNav =
                            ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.sections_bottom_nav)
                        if (sectionsBottomNav != null) {
                            missingId = R.id.wiki_tab_lol
                            val wikiTabLol = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.wiki_tab_lol)
                            if (wikiTabLol != null) {
                                // Reached only when all six views exist; the root is cast to
                                // ConstraintLayout, so any other root type throws
                                // ClassCastException.
                                binding = ItemMatchesInfoBinding(
                                    view as ConstraintLayout,
                                    communityTabLol,
                                    homeTabLol,
                                    playersTabLol,
                                    sectionsAdviewLol,
                                    sectionsBottomNav,
                                    wikiTabLol
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // For example, if players_tab_lol is absent, missingId was set to its id just before that
        // lookup, so the message names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the binding does not outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The initial home selection passes true, while selections made through the bottom
        // navigation pass false.
        viewModel.selectSection(R.id.section_home_lol, true)

        binding!!.sectionsBottomNav.setOnNavigationItemSelectedListener { item ->
            viewModel.selectSection(item.itemId, false)
            // Returning true marks the tapped item as selected.
            true
        }
    }
}
