/*
 * A stateless dialog button listener that closes the dialog whichever button was pressed; the
 * button index n is ignored. INSTANCE is the one object created here, and it can be shared by any
 * number of dialogs.
 */
package app.hilt.profile;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.profile.ProfileFragment;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    static {
        INSTANCE = new DismissClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final KProperty[] $$delegatedProperties = ProfileFragment.$$delegatedProperties;
        dialogInterface.dismiss();
    }
}
