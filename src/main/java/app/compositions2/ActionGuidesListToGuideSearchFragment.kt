/*
 * Navigation action from the guides list to guide search, carrying optional filters and a guide
 * category. Reading arguments builds a Bundle each time. The category is written as Parcelable or
 * as Serializable, whichever its class implements.
 */
package app.compositions2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter

import java.io.Serializable

data class ActionGuidesListToGuideSearchFragment(
    val filters: Array<CompositionFilter>? = null,
    val guideCategory: CompositionsTabsViewPagerAdapter.CompositionTabsType =
        CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED
) : NavDirections {
    override val actionId = R.id.action_guidesList_to_guideSearchFragment

    /**
     * The casts below only run after the isAssignableFrom check for that type succeeds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The key is written even when filters is null, so the destination reads back null
            // rather than a missing key.
            putParcelableArray("filters", this@ActionGuidesListToGuideSearchFragment.filters)
            // If the category type is neither Parcelable nor Serializable, no "guideCategory" key
            // is written and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java)) {
                putParcelable(
                    "guideCategory",
                    this@ActionGuidesListToGuideSearchFragment.guideCategory as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java)) {
                putSerializable(
                    "guideCategory",
                    this@ActionGuidesListToGuideSearchFragment.guideCategory as Serializable
                )
            }
        }
}
