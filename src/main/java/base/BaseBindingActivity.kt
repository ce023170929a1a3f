package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.viewmodel.StateViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Activity bound to one view binding and one StateViewModel: shows the binding's root, lets the
 * subclass set up its views once, then renders every state and handles every event the view
 * model sends while the activity is started.
 */
abstract class BaseBindingActivity<B : ViewBinding, ViewState : Any, ViewEvent : Any, VM : StateViewModel<ViewState, ViewEvent>> :
    AppCompatActivity() {

    abstract val binding: B

    abstract val viewModel: VM

    abstract fun setupViews()

    abstract fun renderViewState(viewState: ViewState)

    abstract fun handleViewEvent(viewEvent: ViewEvent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.getStateFlow().collect { renderViewState(it) } }
                launch { viewModel.events.receiveAsFlow().collect { handleViewEvent(it) } }
            }
        }
    }
}
