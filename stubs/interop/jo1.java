package interop;

/**
 * Adapter for the minified name {@code interop.jo1}: kotlin.jvm.internal.Intrinsics of the Kotlin
 * runtime, under R8 names: b, e, f from interop.Intrinsics; each member hands on to the real Intrinsics.
 */
public final class jo1 extends Intrinsics {
    private jo1() {}

    /** checkNotNullParameter */
    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** stringPlus */
    public static String k(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    /** throwUninitializedPropertyAccessException */
    public static void m(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
