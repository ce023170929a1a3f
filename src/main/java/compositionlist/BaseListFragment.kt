package compositionlist

import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import com.solvirex.tacter.tft.model.CompositionFilter

/**
 * The composition list for fragments that hand over their binding as a property, may show the
 * sorting row once the list is set up, and open the search screen through navigateToCompositions.
 */
abstract class BaseListFragment : BaseCompositionListFragment() {

    abstract val binding: FragmentCompositionListBinding

    abstract fun navigateToCompositions(filters: List<CompositionFilter>)

    /**
     * Called at the end of setupUI; the sorting row stays as the layout has it unless overridden.
     */
    open fun showSortingContainer() {
    }

    override fun setupUI() {
        super.setupUI()
        showSortingContainer()
    }

    override fun createBinding(): FragmentCompositionListBinding = binding

    override fun navigateToFilters(filters: List<CompositionFilter>) = navigateToCompositions(filters)
}
