/*
 * A dialog fragment that lists the given filter options by their localized titles under a title
 * that callers can set, and passes taps to DialogButtonListener together with this fragment.
 */
package app.summoner.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.auth2.DialogButtonListener
import com.solvirex.tacter.tft.R
import lol.stats.LOLFilterOption as FilterOption

class SummonerOptionsDialog : DialogFragment() {

    /**
     * This must be assigned before the dialog is created, because onCreateDialog reads it and
     * reading an unassigned lateinit throws.
     */
    lateinit var options: List<FilterOption>
    var onOptionSelected: (FilterOption) -> Unit = {}

    var titleRes = R.string.TFTHomeTitle

    companion object {
        internal const val DEFAULT_SELECTION = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity, error() throws IllegalStateException instead of returning a
        // dialog.
        return activity?.let { activity ->
            AlertDialog.Builder(activity).apply {
                setTitle(titleRes)
                setItems(
                    options
                        .map { requireContext().getString(it.title) }
                        .toTypedArray(),
                    DialogButtonListener(this@SummonerOptionsDialog)
                )
            }.create()
        } ?: error("Activity cannot be null")
    }
}
