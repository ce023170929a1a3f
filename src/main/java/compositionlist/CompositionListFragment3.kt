/*
 * Hosts a composition list whose view model is built by CompositionViewModelFactory from the two
 * injected fields, and whose view binding comes from the fragment view. It overrides hooks from
 * BaseListFragment to show the sorting container and to open the guide search screen with the
 * chosen filters.
 */
package compositionlist

import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import app.compositions2.ActionGuidesListToGuideSearchFragment
import javax.inject.Inject
import extensions.navigateTo
import views.show

class CompositionListFragment3 : BaseListFragment() {

    @Inject
    lateinit var compositionsSource: CompositionsSource
    @Inject
    lateinit var compositionsFactory: CompositionListViewModel.CompositionListCallback

    override val binding by viewBinding(ViewBindingFunction)

    private object ViewBindingFunction : Function1<View, FragmentCompositionListBinding> {
        override fun invoke(view: View): FragmentCompositionListBinding = FragmentCompositionListBinding.bind(view)
    }

    /**
     * Without the renamed getter, the property's JVM getter would clash with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelByDelegate")
    private val viewModel: CompositionListViewModel by viewModels {
        CompositionViewModelFactory(
            assistedFactory = compositionsFactory,
            useCase = compositionsSource,
        )
    }

    override fun getViewModel(): CompositionListViewModel = viewModel

    override fun showSortingContainer() {
        // The base behaviour runs first; this fragment then also reveals its own sorting
        // container.
        super.showSortingContainer()
        binding.sortingContainer.show()
    }

    override fun navigateToCompositions(filters: List<CompositionFilter>) {
        // The directions take an array, so the filter list is copied into one; the tab type is
        // always TRY_HARDING, whatever the filters are.
        val directions = ActionGuidesListToGuideSearchFragment(
            filters = filters.toTypedArray(),
            guideCategory = CompositionsTabsViewPagerAdapter.CompositionTabsType.TRY_HARDING
        )
        findNavController().navigateTo(directions)
    }

    companion object

}
