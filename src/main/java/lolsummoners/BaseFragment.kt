package lolsummoners

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The Hilt part of the linked-summoner sheet (a dialog destination): the fragment's component
 * and one call of [inject] on attach, as app.champion.EntryPointFragment does for plain fragments.
 */
abstract class BaseFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    protected open fun inject(component: Any) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
