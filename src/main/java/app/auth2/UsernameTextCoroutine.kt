/*
 * Runs on each text change: it clears the success and error indicators and then, for non-blank
 * text only, asks the view model whether the name is available.
 */
package app.auth2

import android.view.View
import com.solvirex.tacter.tft.auth.UsernameFragment

class UsernameTextCoroutine(val fragment: UsernameFragment) {
    suspend operator fun invoke(charSequence: CharSequence?) {
        fragment.binding.textSuccess.setText("")
        fragment.binding.imgSuccess.visibility = View.GONE
        fragment.binding.textError.setText("")
        // Blank input such as "   " leaves the indicators cleared and starts no check.
        if (charSequence == null || charSequence.isBlank()) {
            return
        }
        val viewModel = fragment.viewModel
        val username = charSequence.toString()
        viewModel.searchUserAvailable(username)
    }
}
