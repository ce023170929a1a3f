/*
 * Forwards both calls unchanged to Compose's BoxKt, using the composer that getComposer() returns.
 */
package a0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Adapter for the minified name {@code a0.g_2}: androidx.compose.foundation.layout.BoxKt;
 * a = Box(modifier) without content, d = rememberBoxMeasurePolicy.
 */
public final class g_2 {
    private g_2() {}

    public static void a(Modifier modifier, i0.g_2 composer, int changed) {
        BoxKt.Box(modifier, composer.getComposer(), changed);
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints, i0.g_2 composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer.getComposer(), changed);
    }
}
