package app.auth2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.auth.UsernameFragment
import kotlinx.coroutines.launch

class UsernameTextCoroutine(val fragment: UsernameFragment) {
    suspend operator fun invoke(charSequence: CharSequence?) {
        // The previous check's output is cleared on every change, so blank input shows nothing and
        // starts no check.
        fragment.binding.itemListHeader.setText("")
        fragment.binding.costIcon.visibility = View.GONE
        fragment.binding.seeDetails.setText("")
        if (charSequence == null || charSequence.isBlank()) {
            return
        }
        val viewModel = fragment.viewModel2
        val username = charSequence.toString()
        viewModel.viewModelScope.launch(viewModel.dispatcher) { CheckUsernameCoroutine(viewModel, username)() }
    }
}
