/*
 * Declares six no-argument methods: three return boolean and three return nothing.
 */
package nb;

public interface b_2 {

    void a();

    boolean c();

    void clear();

    void d();

    boolean e();

    boolean isRunning();
}
