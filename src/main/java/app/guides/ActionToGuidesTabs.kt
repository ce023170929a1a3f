/*
 * Navigation directions to the guides tabs screen, carrying which tab to select, with FEATURED
 * used when the caller gives none. The arguments getter stores that value under "selectedTab", as
 * a Parcelable if its type allows it and otherwise as a Serializable.
 */
package app.guides

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import java.io.Serializable

data class ActionToGuidesTabs(

    val selectedTab: CompositionsTabsViewPagerAdapter.CompositionTabsType = CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_guidesRoot_to_guidesTabsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not on the value, so every call takes the same
            // branch. If the type is neither Parcelable nor Serializable, the returned Bundle is
            // empty.
            if (Parcelable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java)) {
                result.putParcelable("selectedTab", this.selectedTab as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java)) {
                result.putSerializable("selectedTab", this.selectedTab as Serializable)
            }
            return result
        }

    override fun toString(): String =
        "ActionGuidesRootToGuidesTabsFragment(selectedTab=" + selectedTab + ")"
}
