/*
 * Re-pads the builder scroll view around the bottom panel and then scrolls it.
 */
package app.itembuilder.ui

import extensions.dpToPx

class PaddingUpdater(private val fragment: ItemBuilderFragment) : () -> Unit {
    override fun invoke() {
        ItemBuilderFragment.run {
            val binding = fragment.binding
            // Keeps the scrolled content clear of the bottom panel
            binding.itemsBuilderScrollview.setPadding(
                0,
                dpToPx(fragment.requireContext(), 8),
                0,
                binding.itemsBuilderSelectedItemContainer.height + dpToPx(
                    fragment.requireContext(),
                    16
                )
            )
            binding.itemsBuilderScrollview.fullScroll(130)
        }
    }
}
