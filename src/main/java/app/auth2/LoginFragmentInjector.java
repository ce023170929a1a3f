/*
 * Cast from the fragment's generated component; BaseHiltLoginFragment calls inject once on attach.
 */
package app.auth2;

import com.solvirex.tacter.tft.auth.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment loginFragment);
}
