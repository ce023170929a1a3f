package q6;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Adapter for the minified name {@code q6.s_2} (androidx.compose.foundation.ImageKt):
 * a = Image(painter, ...), with the composable's own changed and default-argument mask.
 */
public final class s_2 {
    private s_2() {}

    public static void a(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                         ContentScale contentScale, float alpha, ColorFilter colorFilter, i0.g_2 composer,
                         int changed, int defaultsMask) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
                composer.getComposer(), changed, defaultsMask);
    }
}
