package interop;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in name for two runtime helpers the decompiled code calls from {@code interop}:
 * checkState / f = dagger.hilt.internal.Preconditions.checkState, and launch / n =
 * kotlinx.coroutines.BuildersKt.launch with its default arguments (a null context or start
 * takes the default; the mask and last argument are the compiler's default-argument marks).
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static void f(boolean expression, String errorMessage) {
        checkState(expression, errorMessage);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int defaultsMask, Object unused) {
        return BuildersKt.launch(
                scope,
                context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start,
                (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
    }

    @SuppressWarnings("rawtypes")
    public static Job n(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int defaultsMask, Object unused) {
        return launch(scope, context, start, block, defaultsMask, unused);
    }
}
