/*
 * Defines composition-list analytics events as a sealed hierarchy of bundle models. Each subclass
 * merges its filter counts and other values onto the base's empty fields map once, at
 * construction, and returns that stored map from fields under a fixed key.
 */
package analytics

import app.bundle.BundleJsonModel

sealed class CompositionEvent : BundleJsonModel {

    override val fields: Map<String, Any?> = emptyMap()

    data class DidFilterCompositionListEvent(
        val championActiveFilterCount: Int,
        val itemActiveFilterCount: Int,
        val traitActiveFilterCount: Int,
        val resultCount: Int,
    ) : CompositionEvent() {

        // Declared before key, which does no harm because key is a getter returning a literal and
        // is evaluated only when read.
        private val params: Map<String, Any?> = super.fields + mapOf(
            "championActiveFilterCount" to championActiveFilterCount,
            "itemActiveFilterCount" to itemActiveFilterCount,
            "traitActiveFilterCount" to traitActiveFilterCount,
            "resultCount" to resultCount,
        )

        override val key: String
            get() = "didFilterCompositionList"

        override val fields: Map<String, Any?>
            get() = params
    }

    data class DidClickCompositionEvent(
        val compPk: String,
        val compTier: String?,
        val type: String?,
        val activeFilters: Boolean,
        val championActiveFilterCount: Int,
        val itemActiveFilterCount: Int,
        val traitActiveFilterCount: Int,
    ) : CompositionEvent() {

        private val eventName = "didClickComposition"
        override val key: String
            get() = eventName

         /**
          * compTier and type may be null, and are then stored as null values under their keys
          * rather than omitted.
          */
         private val params: Map<String, Any?> = super.fields + mapOf(
            "compPk" to compPk,
            "compTier" to compTier,
            "type" to type,
            "activeFilters" to activeFilters,
            "championActiveFilterCount" to championActiveFilterCount,
            "itemActiveFilterCount" to itemActiveFilterCount,
            "traitActiveFilterCount" to traitActiveFilterCount,
        )

        override val fields: Map<String, Any?>
            get() = params
    }
}
