package a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Adapter for the minified name {@code a0.o_2}: androidx.compose.foundation.layout.ColumnKt;
 * a = columnMeasurePolicy (published for inlining, hence Java).
 */
public final class o_2 {
    private o_2() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, i0.g_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.getComposer(), changed);
    }
}
