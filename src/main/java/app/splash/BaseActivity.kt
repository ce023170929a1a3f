package app.splash

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.viewmodel.EventViewModel
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import host.EntryPointActivity
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the splash screen (its Hilt_ class, on EntryPointActivity): injected through
 * SplashInjector, shows the content view from the binding, and hands the view model's events to
 * the activity while it is started.
 */
abstract class BaseActivity<Binding : ViewBinding, Event : Any, VM : EventViewModel<Event>> :
    EntryPointActivity() {

    override fun inject(component: Any) {
        (component as SplashInjector).injectSplashActivity(this as SplashActivity)
    }

    abstract fun onInitialize()

    abstract fun createViewBinding(): Binding

    abstract fun createViewModel(): VM

    abstract fun handleViewEvent(event: Event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createViewBinding().root)
        onInitialize()
        val viewModel = createViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.receiveAsFlow().collect { handleViewEvent(it) }
            }
        }
    }
}
