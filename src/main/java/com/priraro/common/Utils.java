package com.priraro.common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Utils {
  private Utils() {
  }

  /** Reads the whole stream as UTF-8 text. */
  public static String readCompletely(InputStream in) throws IOException {
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }
}
