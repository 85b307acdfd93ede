/*
 * Changes the case of the first character only, leaving the rest as it is and returning null or ""
 * unchanged; e.g. "users" becomes "Users" for schema names.
 */
package com.priraro.langpack.common;

public final class LangPackUtils {
  private LangPackUtils() {
  }

  public static String upperFirstLetter(String value) {
    return value == null || value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
  }

  public static String lowerFirstLetter(String value) {
    return value == null || value.isEmpty() ? value : Character.toLowerCase(value.charAt(0)) + value.substring(1);
  }
}
