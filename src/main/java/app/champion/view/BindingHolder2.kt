/*
 * Lets callers reach an item portrait binding through one shared property.
 */
package app.champion.view

import com.solvirex.tacter.tft.databinding.ViewItemPortraitBinding as ItemPortraitBinding

interface BindingHolder2 {
    val binding: ItemPortraitBinding
}
