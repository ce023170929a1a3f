package fragments

import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import app.itembuilder.ui.ItemBuilderInjector
import com.solvirex.tacter.tft.sections.items.ItemsFragment

/** Hilt base of ItemsFragment (its Hilt_ class): injected through the component's ItemBuilderInjector. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {
    override fun inject(component: Any) {
        (component as ItemBuilderInjector).injectItemsFragment(this as ItemsFragment)
    }
}
