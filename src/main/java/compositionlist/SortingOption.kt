/*
 * Defines two sorting choices as singletons, each supplying a string resource id for its label.
 */
package compositionlist

import androidx.annotation.StringRes
import com.solvirex.tacter.tft.R

sealed interface SortingOption {
    @get:StringRes
    val labelRes: Int

    object NewSorting : SortingOption {
        override val labelRes: Int
            get() = R.string.GuidesSortingNew
    }

    object TrendingSorting : SortingOption {
        override val labelRes: Int
            get() = R.string.GuidesSortingTrending
    }
}
