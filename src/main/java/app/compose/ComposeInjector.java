package app.compose;

import com.solvirex.tacter.tft.sections.SectionsComposeActivity;

/**
 * Component view that SectionsComposeActivity.inject casts the generated component to before injecting
 * SectionsComposeActivity.
 */
public interface ComposeInjector {
    void injectSectionsComposeActivity(SectionsComposeActivity sectionsComposeActivity);
}
