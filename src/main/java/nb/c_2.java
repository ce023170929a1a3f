/*
 * Declares six methods; five of them take an nb.b_2 argument.
 */
package nb;

public interface c_2 {

    boolean a(b_2 request);

    boolean b();

    boolean c(b_2 request);

    boolean d(b_2 request);

    void e(b_2 request);

    void f(b_2 request);
}
