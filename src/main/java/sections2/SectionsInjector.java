package sections2;

import com.solvirex.tacter.tft.lol.LoLSectionsActivity;

/**
 * Component view that LoLSectionsActivity.inject casts the generated component to before injecting
 * LoLSectionsActivity.
 */
public interface SectionsInjector {
    void injectLoLSectionsActivity(LoLSectionsActivity loLSectionsActivity);
}
