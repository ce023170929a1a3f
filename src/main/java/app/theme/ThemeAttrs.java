/*
 * Holds fixed int arrays as shared constants; the class has no behavior, so the values and their
 * order are all it provides.
 */
package app.theme;

public final class ThemeAttrs {

  /**
   * Its first value is also the second entry of ATTRS_BASE.
   */
  public static final int[] ATTRS_MAIN = {
          16842960,
          2130903358,
          2130903409,
          2130903417,
          2130903568,
          2130903827,
          2130903828,
          2130903829,
          2130903830,};
  public static final int[] ATTRS_LIST = {
          16842755,
          16843245,
          2130903100,
          2130903786,};
  public static final int[] ATTRS_ITEM = {
          16844014,
          2130903043,
          2130903734,
          2130904092,};
  public static final int[] ATTRS_DIVIDER = {2130903921,};
  public static final int[] ATTRS_BASE = {16842753, 16842960,};
}
