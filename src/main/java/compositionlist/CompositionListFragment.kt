/*
 * Hosts the composition list screen. It builds its view model from two injected dependencies and
 * turns filter requests into navigation to the guide search screen, opened on the featured tab.
 * The view binding comes from a delegate over the fragment's view.
 */
package compositionlist

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import app.compositions2.ActionGuidesListToGuideSearchFragment
import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import javax.inject.Inject
import app.ui.util.NavigationHelper

class CompositionListFragment : ViewBindingFragment() {

    /**
     * The view model factory reads both injected fields, so injection must finish before
     * viewModelLazy is first read; otherwise lateinit access throws.
     */
    @Inject
    lateinit var compositionsSource: SearchCompositionsSource

    @Inject
    lateinit var compositionsFactory: CompositionListViewModel.CompositionListCallback

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentCompositionListBinding::bind)
    override val binding: FragmentCompositionListBinding by bindingDelegate
    /**
     * The factory lambda runs only when the view model is first created, not when the fragment is
     * constructed.
     */
    override val viewModelLazy by viewModels<CompositionListViewModel> {
        CompositionViewModelFactory(
            compositionsFactory,
            compositionsSource
        )
    }

    /**
     * The filters are copied into an array for the navigation action, and the featured tab type
     * decides which tab the search screen shows first.
     */
    override fun openCompositionsWithFilters(filters: List<CompositionFilter>) {
        val compositionBySearchNavigation =
            ActionGuidesListToGuideSearchFragment(
                filters.toTypedArray(),
                CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED
            )

      NavigationHelper.navigate(findNavController(), compositionBySearchNavigation)
    }

    companion object

}
