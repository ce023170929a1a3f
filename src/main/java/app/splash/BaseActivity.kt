package app.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.viewmodel.EventViewModel
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import factories.ViewModelFactories
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the splash screen: the Hilt activity component (the activity is injected once its context
 * is available), the view model factory, the content view from the binding, and the view model's
 * events handed to the activity while it is started.
 */
abstract class BaseActivity<Binding : ViewBinding, Event : Any, VM : EventViewModel<Event>> :
    AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as SplashInjector).injectSplashActivity(this as SplashActivity)
            }
        }
    }

    abstract fun onInitialize()

    abstract fun createViewBinding(): Binding

    abstract fun createViewModel(): VM

    abstract fun handleViewEvent(event: Event)

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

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
