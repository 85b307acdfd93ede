package com.priraro.i18n;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.logging.Logger;

/** Gives an implementation of a message interface whose calls are logged through java.util.logging. */
public final class PlatformLogMessages {
  private PlatformLogMessages() {
  }

  public static <T> T get(Class<T> messages) {
    Logger logger = Logger.getLogger(messages.getName());
    return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] {messages},
      (proxy, method, args) -> {
        logger.info(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
        return null;
      }));
  }
}
