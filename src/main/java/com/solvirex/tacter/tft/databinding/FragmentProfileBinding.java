/*
 * Wraps the profile screen's ScrollView root with its loading spinner, three texts or containers
 * and two buttons. bind is the only entry point, and the caller supplies an already inflated root.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_profile.xml (written by hand in the generated form). */
public final class FragmentProfileBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ProgressBar profileLoading;
    public final TextView profileUsername;
    public final TextView profileProMember;
    public final LinearLayout profileSummoners;
    public final MaterialButton profileRetry;
    public final MaterialButton profileBuildComposition;

    /**
     * Private; instances come only from bind.
     */
    private FragmentProfileBinding(ScrollView rootView, ProgressBar profileLoading, TextView profileUsername,
            TextView profileProMember, LinearLayout profileSummoners, MaterialButton profileRetry,
            MaterialButton profileBuildComposition) {
        this.rootView = rootView;
        this.profileLoading = profileLoading;
        this.profileUsername = profileUsername;
        this.profileProMember = profileProMember;
        this.profileSummoners = profileSummoners;
        this.profileRetry = profileRetry;
        this.profileBuildComposition = profileBuildComposition;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Unlike the checked bindings, no lookup is tested for null, so an id absent from the layout
     * leaves its field null instead of throwing. Each generic findViewById result is cast to its
     * parameter type at the call, and the root is cast to ScrollView, so a view of the wrong type
     * throws ClassCastException.
     */
    public static FragmentProfileBinding bind(View rootView) {
        return new FragmentProfileBinding((ScrollView) rootView,
                rootView.findViewById(R.id.profile_loading),
                rootView.findViewById(R.id.profile_username),
                rootView.findViewById(R.id.profile_pro_member),
                rootView.findViewById(R.id.profile_summoners),
                rootView.findViewById(R.id.profile_retry),
                rootView.findViewById(R.id.profile_build_composition));
    }
}
