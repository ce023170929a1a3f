/*
 * Abstract base declaring four operations; the int constructor argument is accepted but never
 * stored or used.
 */
package n;

import app.auth.ResolvedKey;

public abstract class c_2 {
    public c_2(int i) {}

    public abstract void a(Runnable runnable);
    public abstract boolean b();
    public abstract void c(Runnable runnable);
    public abstract ResolvedKey d(CharSequence value);
}
