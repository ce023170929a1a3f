/*
 * Watches global layouts of a view and measures the window's visible display frame each time. It
 * runs onHide when that height grows by more than 150 pixels over the previous layout. The last
 * height lives in a caller-supplied IntHolder, and the Rect is reused on every pass.
 */
package app.composition.builder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;

import app.functions.Action;
import app.reflect.IntHolder;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Action onHide;
    public final Rect windowVisibleDisplayFrame;
    public final View decorView;
    public final IntHolder lastVisibleDecorViewHeight;

    public KeyboardVisibilityListener(View view, Rect rect, IntHolder intHolder, int flags, Action action) {
        this.decorView = view;
        this.windowVisibleDisplayFrame = rect;
        this.lastVisibleDecorViewHeight = intHolder;
        this.onHide = action;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.decorView;
        Rect rect = this.windowVisibleDisplayFrame;
        IntHolder intHolder = this.lastVisibleDecorViewHeight;
        Action action = this.onHide;
        int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
        view.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        int lastHeight = intHolder.value;
        // Zero means no height has been recorded yet, so the first layout only stores its height.
        // For example, 1200 then 1900 triggers, while 1200 then 1300 does not.
        if (lastHeight != 0) {
            // the visible area grew by more than 150px: the keyboard was hidden
            if (lastHeight + 150 < height) {
                action.invoke();
            }
        }
        // Stored on every pass, so each layout is compared with the one just before it.
        intHolder.value = height;
    }
}
