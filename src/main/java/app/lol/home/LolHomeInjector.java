/*
 * Hilt component contract used to inject the home fragment.
 */
package app.lol.home;

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment;

public interface LolHomeInjector {
    void inject(LOLHomeFragment fragment);
}
