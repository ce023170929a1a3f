package app.paywall.events;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageChangeListener implements ViewPager2.g_2 {

    /**
     * Shared instance. It overrides nothing, so every page callback keeps its default.
     */
    public static final NoOpPageChangeListener instance = new NoOpPageChangeListener();
}
