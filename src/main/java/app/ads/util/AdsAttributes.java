/*
 * Holds one shared array of integer attribute identifiers that other code in this package can
 * read.
 */
package app.ads.util;

public final class AdsAttributes {
    public static final int[] attributeIds = { 16843071, 16843072, 2130903177, 2130903178, 2130903179, 2130903181, 2130903182, 2130903183, 2130903304, 2130903305, 2130903307, 2130903308, 2130903310 };
}
