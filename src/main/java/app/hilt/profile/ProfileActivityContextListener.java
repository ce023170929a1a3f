/*
 * Injects the ProfileActivityBase it was built with when that activity's context becomes
 * available, at most once because of the activity's injected flag. The casts require the component
 * to be a ProfileActivityInjector and the activity to be a ProfileActivity.
 */
package app.hilt.profile;

import android.content.Context;

import com.solvirex.tacter.tft.sections.profile.ProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ProfileActivityContextListener implements OnContextAvailableListener {

    public final ProfileActivityBase activity;

    public ProfileActivityContextListener(ProfileActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ProfileActivityBase activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated context callback does not inject
            // twice.
            activity.injected = true;
            ((ProfileActivityInjector) activity.generatedComponent()).injectProfileActivity((ProfileActivity) activity);
        }
    }
}
