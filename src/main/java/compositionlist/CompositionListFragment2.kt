/*
 * Concrete list page: it gives the base fragment a view-binding-delegated binding and a
 * CompositionListViewModel built from an injected callback and FilteredCompositionsSource. It also
 * shows the sorting control and opens the guide search screen in the FOR_FUN tab mode.
 */
package compositionlist

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compositions2.ActionGuidesListToGuideSearchFragment
import app.ui.util.NavigationHelper
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import views.show

@AndroidEntryPoint
class CompositionListFragment2 : BaseCompositionListFragment() {

    private val binding by viewBinding(FragmentCompositionListBinding::bind)

    /**
     * The factory lambda runs only on the first access of the view model, which must come after
     * Hilt has set both lateinit fields below, or the access throws.
     */
    private val compositionListViewModel: CompositionListViewModel by viewModels {
        CompositionViewModelFactory(
            compositionsFactory,
            compositionsSource
        )
    }

    @Inject
    lateinit var compositionsFactory: CompositionListViewModel.CompositionListCallback

    @Inject
    lateinit var compositionsSource: FilteredCompositionsSource

    override fun setupUI() {
        super.setupUI()
        // Only this page shows the sort control, and it does so after the base setup has wired it.
        binding.sortingContainer.show()
    }

    override fun getViewModel(): CompositionListViewModel = compositionListViewModel

    override fun createBinding(): FragmentCompositionListBinding = binding

    /**
     * The current filters go to the search screen as an array, along with the FOR_FUN tab type.
     */
    override fun navigateToFilters(filters: List<CompositionFilter>) {
        val action = ActionGuidesListToGuideSearchFragment(
            filters.toTypedArray(),
            CompositionsTabsViewPagerAdapter.CompositionTabsType.FOR_FUN
        )
        NavigationHelper.navigateSafe(findNavController(), action)
    }

    companion object
}
