/*
 * Creates a CompositionListViewModel for the fragment, passing the query source as its use case
 * and taking the tracker and repository from the component reached through the callback.
 */
package compositionlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.FavoriteComponentHolder

class CompositionViewModelFactory(
    private val assistedFactory: CompositionListViewModel.CompositionListCallback,
    private val useCase: CompositionsQuerySource
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Dependencies of the view model come from the injected component
        val c = (assistedFactory as FavoriteComponentHolder).appComponent.activityCImpl
        val vm = CompositionListViewModel(
            tracker = c.appComponent.analyticsTrackerProvider.get(),
            getGuidesListUseCase = useCase
        ).also {
            it.compositionsRepository = c.appComponent.repositoryBinder.get()
        }
        // modelClass is never checked, so every request gets this same type.
        return vm as T
    }
}
