package j;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Adapter for the minified name {@code j.d_2} (PainterResources_androidKt): B = painterResource. */
public final class d_2 {
    private d_2() {}

    public static Painter B(int id, i0.g_2 composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer.getComposer(), changed);
    }
}
