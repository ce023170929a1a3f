/*
 * generatedComponent() of ProfileBaseFragment is cast to this to inject ProfileFragment.
 */
package app.hilt.profile;

import com.solvirex.tacter.tft.sections.profile.ProfileFragment;

public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment object);
}
