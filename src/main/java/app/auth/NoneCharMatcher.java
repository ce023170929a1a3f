/*
 * Char matcher subclass that only overrides toString, returning "CharMatcher.none()".
 */
package app.auth;

public class NoneCharMatcher extends CharMatcherBase {

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
