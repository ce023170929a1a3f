package a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Adapter for the minified name {@code a0.d1_2}: androidx.compose.foundation.layout.RowKt;
 * a = rowMeasurePolicy (published for inlining, hence Java).
 */
public final class d1_2 {
    private d1_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, i0.g_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.getComposer(), changed);
    }
}
