/*
 * Reacts to text changes by refreshing the Next button through ViewUtils, without reading the
 * typed text.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.UsernameFragment
import com.google.android.material.button.MaterialButton
import ui.ViewUtils

class UsernameButtonCoroutine(val fragment: UsernameFragment) {
    suspend operator fun invoke(charSequence: CharSequence?) {
        val materialButton: MaterialButton = fragment.binding.buttonNext
        ViewUtils.refresh(materialButton)
    }
}
