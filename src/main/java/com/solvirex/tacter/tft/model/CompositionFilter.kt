/*
 * A sealed family of immutable filter entries (items, champions, traits and an inert placeholder),
 * each with an id, name, icon and selected and enabled flags, that can be written to an Android
 * Parcel. State changes only through toggleEnabled, toggleSelected and copyWith, which return a
 * new instance instead of mutating this one, so a holder must store the returned value. The three
 * data subclasses build these results with copy, which keeps their extra icon fields. NoneFilter
 * returns itself from every change, so its state never changes.
 */
package com.solvirex.tacter.tft.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subclasses override every one of these open properties with their own constructor properties, so
 * the values seen through the base type are the subclass ones.
 */
sealed class CompositionFilter(open val id: String,
                               open val name: String,
                               open val icon: String,
                               open val selected: Boolean,
                               open val enabled: Boolean) : Parcelable {

    /**
     * Flips only enabled and leaves selected untouched, so the two flags can differ after this
     * call.
     */
    abstract fun toggleEnabled(): CompositionFilter

    // Flips the selection and sets the enabled state to the new selection state.
    abstract fun toggleSelected(): CompositionFilter

    /**
     * Replaces the five shared fields while keeping any subclass-only fields, such as parentIcon1
     * or iconTrait1 to iconTrait3, from the current instance.
     */
    abstract fun copyWith(id: String,
                          name: String,
                          icon: String,
                          selected: Boolean,
                          enabled: Boolean): CompositionFilter

    /**
     * Item lists icon before name, unlike the base constructor and copyWith, so positional calls
     * must follow this order. Named arguments in copy keep the values aligned.
     */
    @Parcelize
    data class Item(override val id: String,
                    override val icon: String,
                    override val name: String,
                    val parentIcon1: String?,
                    val parentIcon2: String?,
                    override val selected: Boolean,
                    override val enabled: Boolean) : CompositionFilter(id, name, icon, selected, enabled) {
        override fun toggleEnabled(): CompositionFilter {
            return copy(enabled = !this.enabled)
        }

        override fun toggleSelected(): CompositionFilter {
            // Enabled is derived from the old selected, so the previous enabled value is dropped.
            // For example, selected=false and enabled=true gives true, true, and selected=true and
            // enabled=false gives false, false.
            return copy(selected = !this.selected, enabled = !this.selected)
        }

        override fun copyWith(id: String,
                              name: String,
                              icon: String,
                              selected: Boolean,
                              enabled: Boolean): CompositionFilter {
            return copy(id = id, icon = icon, name = name, selected = selected, enabled = enabled)
        }
    }

    /**
     * Like Item, Champion puts icon before name and adds up to three nullable trait icons that
     * copyWith carries over unchanged.
     */
    @Parcelize
    data class Champion(override val id: String,
                        override val icon: String,
                        override val name: String,
                        val iconTrait1: String?,
                        val iconTrait2: String?,
                        val iconTrait3: String?,
                        override val selected: Boolean,
                        override val enabled: Boolean) : CompositionFilter(id, name, icon, selected, enabled) {
        override fun toggleEnabled(): CompositionFilter {
            return copy(enabled = !this.enabled)
        }

        override fun toggleSelected(): CompositionFilter {
            return copy(selected = !this.selected, enabled = !this.selected)
        }

        override fun copyWith(id: String,
                              name: String,
                              icon: String,
                              selected: Boolean,
                              enabled: Boolean): CompositionFilter {
            return copy(id = id, icon = icon, name = name, selected = selected, enabled = enabled)
        }
    }

    @Parcelize
    object NoneFilter : CompositionFilter("-1", "", "", false, false) {
        override fun toggleEnabled(): CompositionFilter {
            return this
        }

        override fun toggleSelected(): CompositionFilter {
            return this
        }

        override fun copyWith(id: String,
                              name: String,
                              icon: String,
                              selected: Boolean,
                              enabled: Boolean): CompositionFilter {
            return this
        }
    }

    /**
     * Trait has no extra fields, so copyWith here can set every property.
     */
    @Parcelize
    data class Trait(override val id: String,
                     override val icon: String,
                     override val name: String,
                     override val selected: Boolean,
                     override val enabled: Boolean) : CompositionFilter(id, name, icon, selected, enabled) {
        override fun toggleEnabled(): CompositionFilter {
            return copy(enabled = !this.enabled)
        }

        override fun toggleSelected(): CompositionFilter {
            return copy(selected = !this.selected, enabled = !this.selected)
        }

        override fun copyWith(id: String,
                              name: String,
                              icon: String,
                              selected: Boolean,
                              enabled: Boolean): CompositionFilter {
            return copy(id = id, icon = icon, name = name, selected = selected, enabled = enabled)
        }
    }
}
