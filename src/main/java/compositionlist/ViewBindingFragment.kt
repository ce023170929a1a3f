package compositionlist

import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import com.solvirex.tacter.tft.model.CompositionFilter

/**
 * The composition list for fragments that hand over their binding and view model as properties
 * and open the search screen through openCompositionsWithFilters.
 */
abstract class ViewBindingFragment : BaseCompositionListFragment() {

    abstract val binding: FragmentCompositionListBinding

    abstract val viewModelLazy: CompositionListViewModel

    abstract fun openCompositionsWithFilters(filters: List<CompositionFilter>)

    override fun createBinding(): FragmentCompositionListBinding = binding

    override fun getViewModel(): CompositionListViewModel = viewModelLazy

    override fun navigateToFilters(filters: List<CompositionFilter>) = openCompositionsWithFilters(filters)
}
