package lolsummoners

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.ComponentHolder
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The Hilt part of the linked-summoner sheet (a dialog destination): the fragment's component
 * and one call of [inject] on attach, as app.champion.EntryPointFragment does for plain fragments.
 */
abstract class BaseFragment : BottomSheetDialogFragment(), ComponentHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    protected open fun inject(component: Any) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(getComponent())
        }
    }

    override fun getComponent(): Any = componentManager.generatedComponent()
}
