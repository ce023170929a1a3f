/*
 * Binds one effect row under a LinearLayout root: a text for the trigger number and a text for its
 * description. inflate builds the row and passes its root to bind. bind resolves both children in
 * order and throws naming the first one absent.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/list_item_trait_effect.xml (written by hand in the generated form). */
public final class ListItemTraitEffectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView traitEffectTriggerNumber;
    public final TextView traitEffectDescription;

    /**
     * Private; instances come only from bind, directly or through inflate.
     */
    private ListItemTraitEffectBinding(LinearLayout rootView, TextView traitEffectTriggerNumber, TextView traitEffectDescription) {
        this.rootView = rootView;
        this.traitEffectTriggerNumber = traitEffectTriggerNumber;
        this.traitEffectDescription = traitEffectDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemTraitEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent supplies layout params only; addView below attaches it when
        // asked.
        View root = inflater.inflate(R.layout.list_item_trait_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemTraitEffectBinding bind(View rootView) {
        int id;
        missingId: {
            // Suppose the trigger number is found but the description is not. id has then moved on
            // to trait_effect_description, and that is the name in the exception.
            id = R.id.trait_effect_trigger_number;
            TextView traitEffectTriggerNumber = ViewBindings.findChildViewById(rootView, id);
            if (traitEffectTriggerNumber == null) {
                break missingId;
            }
            id = R.id.trait_effect_description;
            TextView traitEffectDescription = ViewBindings.findChildViewById(rootView, id);
            if (traitEffectDescription == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root.
            return new ListItemTraitEffectBinding((LinearLayout) rootView, traitEffectTriggerNumber, traitEffectDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
