package androidx.appcompat.widget;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Adapter for the minified name {@code androidx.appcompat.widget.m_2} (an R8-merged class):
 * s(id, composer) = Compose stringResource(id); u(color) = the ARGB int of a packed sRGB Compose
 * Color (Color.toArgb).
 */
public final class m_2 {
    private m_2() {}

    public static String s(int id, i0.g_2 composer) {
        return StringResources_androidKt.stringResource(id, composer.getComposer(), 0);
    }

    public static int u(long color) {
        return (int) (color >>> 32);
    }
}
