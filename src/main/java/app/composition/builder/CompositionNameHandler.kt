package app.composition.builder

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import kotlinx.coroutines.launch

/**
 * The name confirmed in the save dialog: a new composition is created under it, an edited one is
 * updated.
 */
internal class CompositionNameHandler(private val activity: CompositionBuilderActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            if (activity.isNewComposition()) SaveCompositionCoroutine2(viewModel, name).run()
            else updateCompositionCoroutine(viewModel, name)
        }
    }
}
