package app.itembuilder.ui

import util.dpToPx

class PaddingUpdater(private val fragment: ItemBuilderFragment) : () -> Unit {
    /**
     * bottomPanel.height is zero before layout, so call this only after the panel is measured.
     */
    override fun invoke() {
        ItemBuilderFragment.run {
            val binding = fragment.binding
            // Keeps the scrolled content clear of the bottom panel
            binding.scrollView.setPadding(
                0,
                dpToPx(fragment.requireContext(), 8),
                0,
                binding.bottomPanel.height + dpToPx(
                    fragment.requireContext(),
                    16
                )
            )
            binding.scrollView.p(130)
        }
    }
}
