package app.hilt.profile;

import com.solvirex.tacter.tft.sections.profile.TorteTecFragment;

/**
 * generatedComponent() is cast to this to inject TorteTecFragment.
 */
public interface TorteTecInjector {
    void injectTorteTec(TorteTecFragment object);
}
