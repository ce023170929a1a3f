/*
 * Declares a callback that receives the UsernameFragment it concerns.
 */
package app.auth2;

import com.solvirex.tacter.tft.auth.UsernameFragment;

public interface UsernameCallback {
    void onUsername(UsernameFragment usernameFragment);
}
