/*
 * Click handler for the compositions tabs screen. The kind passed at construction fixes what a
 * click does. Kind 0 opens the paywall activity with the paywall purchase trigger. Any other kind
 * moves the fragment's navigation up one level.
 */
package app.compositions2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;

import app.paywall.events.PurchaseTrigger;

import interop.jo1;

public final class CompositionsActionListener implements View.OnClickListener {
    public final CompositionsTabsFragment fragment;
    public final int kind;

    public CompositionsActionListener(CompositionsTabsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched, so kind 1, 2 or any other value takes the default branch and
        // navigates up.
        switch (this.kind) {
            case 0:
                // Opens the paywall.
                Fragment fragment = this.fragment;
                jo1.f(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                PayWallActivity.start(fragment.requireContext(), PurchaseTrigger.PaywallTrigger.INSTANCE);
                return;
            default:
                CompositionsTabsFragment fragment2 = this.fragment;
                jo1.f(fragment2, "this$0");
                // The controller is looked up on each click, not stored, so it always belongs to
                // the fragment's current host.
                NavController controller = NavHostFragment.findNavController(fragment2);
                jo1.b(controller, "NavHostFragment.findNavController(this)");
                controller.navigateUp();
                return;
        }
    }
}
