/*
 * Shows a dialog that asks for a composition name and passes the entered text to onConfirm when
 * Save is pressed. The name field is prefilled from the "COMP_NAME" argument. onCreateDialog
 * inflates and binds the layout, and onCreateView returns that same root. onViewCreated then wires
 * the three buttons, a text watcher that keeps Save enabled only for non-blank text, and a delayed
 * focus and keyboard request. Because binding is only assigned in onCreateDialog, the view
 * callbacks rely on it running first.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.DialogSaveCompositionConfirmationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveCompositionConfirmationDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog; onCreateView and onViewCreated read it without a check, so
     * reading it before onCreateDialog throws.
     */
    private lateinit var binding: DialogSaveCompositionConfirmationBinding

    /**
     * Receives the field's text when Save is pressed; unless a caller assigns it, Save only
     * dismisses.
     */
    var onConfirm: (String) -> Unit = NoOpConfirmListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because the AlertDialog, not a container, takes the view.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_save_composition_confirmation, null, false)
        val dialogBinding: DialogSaveCompositionConfirmationBinding =
            DialogSaveCompositionConfirmationBinding.bind(view)
        binding = dialogBinding
        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setView(binding.root)
        return alertBuilder.create().apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Returns the view already set on the AlertDialog rather than inflating a second copy, so
     * onViewCreated wires the same widgets the dialog shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        val manager: InputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Toggling flips the keyboard's current state rather than forcing it hidden or shown.
        manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to make it full width with height fitted
        // to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.confirmationSave.isEnabled = false
        // requireArguments throws if no bundle was set; a bundle without the key just yields null
        // and leaves Save disabled.
        val initialCompositionName: String? = this.requireArguments().getString("COMP_NAME")
        if (initialCompositionName != null) {
            binding.confirmationEditText.setText(initialCompositionName)
            binding.confirmationSave.isEnabled = true
        }
        binding.confirmationClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        binding.confirmationCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        binding.confirmationSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text is passed untrimmed, so " Team " reaches onConfirm with its spaces.
                onConfirm(binding.confirmationEditText.text.toString())
                dismiss()
            }
        })
        binding.confirmationEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "   " disables Save and " a" enables it.
                binding.confirmationSave.isEnabled = !s.isNullOrBlank()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The 100 ms wait and keyboard request run in the view's lifecycle scope, so they are
            // cancelled if the view is destroyed first.
            delay(100)
            binding.confirmationEditText.requestFocus()
            val inputMethodManager: InputMethodManager = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.showSoftInput(binding.confirmationEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private object NoOpConfirmListener : (String) -> Unit {
        override fun invoke(name: String) { }
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
