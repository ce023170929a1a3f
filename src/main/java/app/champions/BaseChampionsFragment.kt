package app.champions

import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import com.solvirex.tacter.tft.sections.champions.ChampionsFragment

/** Hilt base of ChampionsFragment (its Hilt_ class): injected through the component's ChampionsInjector. */
abstract class BaseChampionsFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {
    override fun inject(component: Any) {
        (component as ChampionsInjector).injectChampionsFragment(this as ChampionsFragment)
    }
}
