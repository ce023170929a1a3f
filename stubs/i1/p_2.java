package i1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Adapter for the minified name {@code i1.p_2}: androidx.compose.ui.layout.LayoutKt;
 * a(modifier) = materializerOf(modifier), the lambda that applies the modifier to a new node.
 */
public final class p_2 {
    private p_2() {}

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
    public static o0.b_2 a(Modifier modifier) {
        return new o0.b_2((kotlin.jvm.functions.Function3) LayoutKt.materializerOf(modifier));
    }
}
