package app.champion.view

import app.composition.ui.ItemPortraitBinding

/**
 * Gives callers the inflated ItemPortraitBinding of a view, as ItemPortraitView provides.
 */
interface BindingHolder2 {
    val binding: ItemPortraitBinding
}
