/*
 * Process-wide instance, created on the first call to e(), that forwards a, b and c to the
 * delegate in field a. The static executor c sends each task to that delegate's a method.
 */
package n;

import java.util.concurrent.Executor;

public class a_2 extends c_2 {
    public static volatile a_2 b;

    // Runs each task through the shared instance's delegate.
    public static final Executor c = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            a_2.e().a.a(runnable);
        }
    };

    /**
     * Public and non-final, so every later forwarded call reaches whatever delegate is stored
     * here.
     */
    public c_2 a = new b_2();

    public a_2() {
        super(0);
    }

    public static a_2 e() {
        if (b != null) return b;
        synchronized (a_2.class) {
            if (b == null) b = new a_2();
        }
        return b;
    }

    @Override
    public void a(Runnable runnable) {
        a.a(runnable);
    }

    @Override
    public boolean b() {
        return a.b();
    }

    @Override
    public void c(Runnable runnable) {
        a.c(runnable);
    }
}
