package j1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter for the minified name {@code j1.a_2}: androidx.compose.ui.node.ComposeUiNode (internal
 * to Compose UI in Kotlin, hence Java). f_4 is its Companion; a_3 holds the Companion members the
 * code reads: b_5 = Constructor, e = SetMeasurePolicy, d_5 = SetDensity, f = SetLayoutDirection.
 */
@SuppressWarnings("rawtypes")
public final class a_2 {
    private a_2() {}

    public static final Object f_4 = ComposeUiNode.Companion;

    public static final class a_3 {
        private a_3() {}

        public static final Function0 b_5 = ComposeUiNode.Companion.getConstructor();
        public static final Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 d_5 = ComposeUiNode.Companion.getSetDensity();
        public static final Function2 f = ComposeUiNode.Companion.getSetLayoutDirection();
    }
}
