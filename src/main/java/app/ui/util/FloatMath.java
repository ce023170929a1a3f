/*
 * Computes (value × factor + offset) × scale, e.g. (2×3+1)×0.5 = 3.5.
 */
package app.ui.util;

public final class FloatMath {

    public static float scaledSum(float value, float factor, float offset, float scale) {
        return (value * factor + offset) * scale;
    }
}
