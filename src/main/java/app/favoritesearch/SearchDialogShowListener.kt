package app.favoritesearch

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the search sheet fully expanded when it is shown, so the search field and the list are
 * not half hidden.
 */
class SearchDialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface?) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
