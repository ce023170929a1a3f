/*
 * Binds the save-composition confirmation dialog layout to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the cancel and save
 * buttons, the close image and the text field by id, then stores them with the root LinearLayout.
 * A lookup that returns null stops the search and throws a NullPointerException naming the missing
 * resource id, so a returned binding has every field non-null.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.R;

/** View binding of res/layout/dialog_save_composition_confirmation.xml (written by hand in the generated form). */
public final class DialogSaveCompositionConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button confirmationCancel;
    public final ImageView confirmationClose;
    public final EditText confirmationEditText;
    public final Button confirmationSave;

    private DialogSaveCompositionConfirmationBinding(LinearLayout rootView, Button confirmationCancel,
            ImageView confirmationClose, EditText confirmationEditText, Button confirmationSave) {
        this.rootView = rootView;
        this.confirmationCancel = confirmationCancel;
        this.confirmationClose = confirmationClose;
        this.confirmationEditText = confirmationEditText;
        this.confirmationSave = confirmationSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSaveCompositionConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the XML layout params resolve against
        // parent. The binding still wraps the layout root, which inflate with attach true would
        // not return, since it would return parent instead.
        View root = inflater.inflate(R.layout.dialog_save_composition_confirmation, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSaveCompositionConfirmationBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.confirmation_cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) break missingId;
            id = R.id.confirmation_close;
            ImageView close = rootView.findViewById(id);
            if (close == null) break missingId;
            id = R.id.confirmation_edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) break missingId;
            id = R.id.confirmation_save;
            Button save = rootView.findViewById(id);
            if (save == null) break missingId;
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogSaveCompositionConfirmationBinding((LinearLayout) rootView, cancel, close, editText, save);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
