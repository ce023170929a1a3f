package app.share;

import com.solvirex.tacter.tft.commons.share.ShareImageFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface ShareInjector {
    void injectShareImageFragment(ShareImageFragment shareImageFragment);
}
