/*
 * Passes the region chosen in an AdapterView to the fragment's view model, which saves it through
 * changeSavedRegion.
 */
package app.hilt.profile

import android.view.View
import android.widget.AdapterView
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class SummonerRegionSelectListener(private val fragment: TorteTecFragment)
    : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Update user region selection
        val adapter = parent?.adapter
        // A null adapter, or an item that is not a SummonerRegion, ends the call without saving
        // anything.
        val selectedRegion = adapter?.getItem(position) as? SummonerRegion ?: return
        fragment
            .viewModel
            .changeSavedRegion.saveRegion(selectedRegion)
    }
}
