/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.solvirex.tacter.tft;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.solvirex.tacter.tft";
  public static final String BUILD_TYPE = "debug";
}
