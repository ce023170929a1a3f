package app.compose;

import com.solvirex.tacter.tft.sections.SectionsComposeActivity;

/**
 * Component view that host.ComposeHostActivity casts generatedComponent() to before injecting
 * SectionsComposeActivity.
 */
public interface ComposeInjector {
    void injectSectionsComposeActivity(SectionsComposeActivity sectionsComposeActivity);
}
