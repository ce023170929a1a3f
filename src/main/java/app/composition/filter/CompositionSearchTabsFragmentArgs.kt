/*
 * Builds the navigation arguments of the composition search tabs screen from a Bundle: an optional
 * array of filters and a tab category that falls back to FEATURED when its key is absent.
 */
package app.composition.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth2.BundleUtils
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import java.io.Serializable

/**
 * As a data class with an Array field, equals and hashCode compare filters by array reference, not
 * by content.
 */
data class CompositionSearchTabsFragmentArgs(
    val filters: Array<CompositionFilter>? = null,
    val guideCategory: CompositionsTabsViewPagerAdapter.CompositionTabsType = CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompositionSearchTabsFragmentArgs {
            // Filters are read only when BundleUtils.hasKey reports the key; each parcelable is
            // cast to CompositionFilter, so any other type throws ClassCastException, and a null
            // array gives null filters.
            val filters = if (BundleUtils.hasKey(bundle, "bundle", CompositionSearchTabsFragmentArgs::class.java, "filters")) {
                bundle.getParcelableArray("filters")?.map { it as CompositionFilter }?.toTypedArray()
            } else {
                null
            }
            val guideCategory = if (bundle.containsKey("guideCategory")) {
                // The category type must be Parcelable or Serializable to be read back from the
                // bundle; otherwise reading stops with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        CompositionsTabsViewPagerAdapter.CompositionTabsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected, whereas a missing key falls
                // back to FEATURED below.
                bundle["guideCategory"] as CompositionsTabsViewPagerAdapter.CompositionTabsType?
                    ?: throw IllegalArgumentException("Argument \"guideCategory\" is marked as non-null but was passed a null value.")
            } else {
                CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED
            }
            return CompositionSearchTabsFragmentArgs(filters, guideCategory)
        }
    }

}
