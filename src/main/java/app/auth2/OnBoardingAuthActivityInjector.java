/*
 * Cast from the activity component; ActivityInjectListener calls inject once when a context is
 * available.
 */
package app.auth2;

import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity;

public interface OnBoardingAuthActivityInjector {
    void inject(OnBoardingAuthActivity onBoardingAuthActivity);
}
