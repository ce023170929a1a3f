package items.combinations.view

import android.widget.CompoundButton

/** The shadow items switch: reloads the combinations, shadow items when it is checked. */
class ShadowSwitchListener(private val fragment: ItemCombinationsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.loadItems(isChecked)
    }
}
