package androidx.fragment.app;

import android.os.Bundle;

/**
 * Adapter for the minified name {@code androidx.fragment.app.l0_2}: FragmentResultListener, whose
 * onFragmentResult is minified to {@code a}.
 */
public interface l0_2 extends FragmentResultListener {
    void a(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        a(requestKey, result);
    }
}
