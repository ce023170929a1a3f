/*
 * Mutable pair holding a start and an end value of one type.
 */
package app.animation;

public class ValuePair<T> {
    public T startValue;
    public T endValue;
}
