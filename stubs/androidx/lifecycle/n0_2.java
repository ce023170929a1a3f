package androidx.lifecycle;

/** Minified name of androidx.lifecycle.ViewModelProvider; b_2 is its Factory. */
public final class n0_2 {
    private n0_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
    }
}
