/*
 * Creates the composition search tabs view model, taking the query source and starting filters
 * from its constructor and the other dependencies from the app component reached through the
 * callback object.
 */
package app.composition.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.PatchComponentHolder
import com.solvirex.tacter.tft.model.CompositionFilter
import compositionlist.CompositionsQuerySource

class CompositionSearchTabsViewModelFactory(
    private val parentComponent: CompositionSearchTabsViewModel.SearchCallback,
    private val repository: CompositionsQuerySource, private val initialFilters: List<CompositionFilter>
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // parentComponent must also be a PatchComponentHolder, or this cast throws
        // ClassCastException; modelClass is not checked, so every request gets a
        // CompositionSearchTabsViewModel cast to T.
        val activityComponent = (parentComponent as PatchComponentHolder).appComponent.activityCImpl
        return CompositionSearchTabsViewModel(
            activityComponent.appComponent.profileRepositoryProvider.get(),
            activityComponent.appComponent.itemBuilderProvider.get(),
            activityComponent.appComponent.compositionRepositoryProvider.get(),
                repository,
           activityComponent.appComponent.analyticsTrackerProvider.get(),
            initialFilters
        ) as T
    }
}
