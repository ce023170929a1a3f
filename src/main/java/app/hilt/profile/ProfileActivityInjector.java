/*
 * generatedComponent() of ProfileActivityBase is cast to this to inject ProfileActivity.
 */
package app.hilt.profile;

import com.solvirex.tacter.tft.sections.profile.ProfileActivity;

public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity object);
}
