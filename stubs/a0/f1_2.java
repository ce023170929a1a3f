package a0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** Adapter for the minified name {@code a0.f1_2}: androidx.compose.foundation.layout.RowScopeInstance; a = the instance. */
public final class f1_2 {
    private f1_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
