/*
 * Shared ViewPager2 page transformer that leaves every page untouched, so pages get no custom
 * scroll effect.
 */
package app.paywall.events;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageChangeListener implements ViewPager2.PageTransformer {

    public static final NoOpPageChangeListener instance = new NoOpPageChangeListener();

    @Override
    public void transformPage(View page, float position) {
    }
}
