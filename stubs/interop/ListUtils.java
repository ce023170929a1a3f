package interop;

import java.util.List;

/**
 * Stand-in name for kotlin.collections.CollectionsKt (the code imports it from {@code interop}):
 * listOf hands on to the Kotlin runtime.
 */
public final class ListUtils {
    private ListUtils() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
