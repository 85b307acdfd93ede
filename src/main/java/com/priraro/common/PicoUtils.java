/*
 * Null-safe check that a string has at least one character.
 */
package com.priraro.common;

public final class PicoUtils {
  private PicoUtils() {
  }

  public static boolean isStringNotEmpty(String value) {
    return value != null && !value.isEmpty();
  }
}
