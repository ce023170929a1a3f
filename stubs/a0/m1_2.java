package a0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Adapter for the minified name {@code a0.m1_2}: androidx.compose.foundation.layout.SpacerKt; a = Spacer. */
public final class m1_2 {
    private m1_2() {}

    public static void a(Modifier modifier, i0.g_2 composer, int changed) {
        SpacerKt.Spacer(modifier, composer.getComposer(), changed);
    }
}
