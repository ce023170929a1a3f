package app.share

import android.view.View
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.commons.share.ShareImageFragment

/**
 * Clicks of the share screen: 0 is the row shown when the share image is unavailable, 1 the
 * toolbar's navigation icon. Both leave the share screen; the view model has no second image
 * request to retry with.
 */
class ShareClickListener(
    private val fragment: ShareImageFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0, 1 -> fragment.findNavController().navigateUp()
        }
    }
}
