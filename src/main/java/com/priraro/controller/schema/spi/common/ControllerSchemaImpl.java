/*
 * A controller made of an interface name and the methods added by
 * ControllerMethodImpl.Builder.build(), in build order. The Builder collects the methods, and
 * build() freezes a copy, so a schema built earlier does not see methods added later. copy() forks
 * a builder so that two containers can gain methods separately.
 */
package com.priraro.controller.schema.spi.common;

import java.util.ArrayList;
import java.util.List;

/** A controller: its interface name and its methods. */
public class ControllerSchemaImpl {
  private final String interfaceClassName;
  private final List<ControllerMethodImpl> methods;

  private ControllerSchemaImpl(String interfaceClassName, List<ControllerMethodImpl> methods) {
    this.interfaceClassName = interfaceClassName;
    this.methods = methods;
  }

  public static Builder getBuilder() {
    return new Builder();
  }

  public String getInterfaceClassName() {
    return interfaceClassName;
  }

  public List<ControllerMethodImpl> getMethods() {
    return methods;
  }

  public static class Builder {
    private String interfaceClassName;
    private final List<ControllerMethodImpl> methods = new ArrayList<>();

    public Builder interfaceClassName(String name) {
      this.interfaceClassName = name;
      return this;
    }

    /**
     * Package-private, so methods come in through ControllerMethodImpl.Builder.build rather than
     * from outside this package.
     */
    void method(ControllerMethodImpl method) {
      methods.add(method);
    }

    /** A builder holding the same name and methods, that later methods of this one do not reach. */
    public Builder copy() {
      Builder copy = new Builder().interfaceClassName(interfaceClassName);
      // The list is new but the method objects in it are shared with the original builder.
      copy.methods.addAll(methods);
      return copy;
    }

    public ControllerSchemaImpl build() {
      return new ControllerSchemaImpl(interfaceClassName, List.copyOf(methods));
    }
  }
}
