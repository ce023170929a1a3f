/*
 * Shows the image pager for a content state and stores each newly shown page as the fragment view
 * model's selected image index.
 */
package app.share

import androidx.compose.runtime.Composable
import com.solvirex.tacter.tft.commons.share.ShareImageFragment

class ShareContentHandler(
    private val imageState: ShareImageViewModel.ShareUiState.Content,
    private val fragment: ShareImageFragment
) {
    @Composable
    operator fun invoke() {
        // Throws ClassCastException unless the image state is Success.
        val success = imageState.imageState as ShareImageViewModel.ImageState.Success
        showShareImagePager(urls = success.urlImages) {
            fragment.viewModel.selectedImageIndex = it
        }
    }
}
