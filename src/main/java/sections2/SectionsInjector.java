package sections2;

import com.solvirex.tacter.tft.lol.LoLSectionsActivity;

/**
 * Component view that AppSection casts generatedComponent() to before injecting
 * LoLSectionsActivity.
 */
public interface SectionsInjector {
    void injectLoLSectionsActivity(LoLSectionsActivity loLSectionsActivity);
}
