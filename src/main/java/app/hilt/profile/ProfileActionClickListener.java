/*
 * One listener class serves two ProfileFragment buttons, and the action code passed at
 * construction picks the behaviour. Action 0 opens the composition builder, tagged with the
 * FAB_PROFILE trigger. Any other value closes the host activity.
 */
package app.hilt.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.profile.ProfileFragment;

import app.composition.analytics.CompositionBuilderTrigger;
import interop.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    /**
     * Only 0 is matched explicitly; every other value, negative ones included, falls to the finish
     * branch.
     */
    public final int action;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final Fragment fragment = this.fragment;
                final KProperty[] $$delegatedProperties = ProfileFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final CompositionBuilderTrigger fab_PROFILE = CompositionBuilderTrigger.FAB_PROFILE;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                CompositionBuilderActivity.Companion.start(fragment.requireActivity(), fab_PROFILE);
                return;
            }
            default: {
                final Fragment fragment2 = this.fragment;
                final KProperty[] $$delegatedProperties2 = ProfileFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // This finishes the whole host activity, not just the fragment.
                fragment2.requireActivity().finish();
                return;
            }
        }
    }

    public ProfileActionClickListener(final ProfileFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
