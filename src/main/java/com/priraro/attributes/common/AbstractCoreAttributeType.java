/*
 * Holds the Java type and, for a collection, the element type that an AttributeType reports, so
 * subclasses only supply the value converter. The one-argument constructor leaves the component
 * type null, and describe reads null as "not a list".
 */
package com.priraro.attributes.common;

import com.priraro.attributes.api.AttributeType;

public abstract class AbstractCoreAttributeType implements AttributeType {
  private final Class<?> javaType;
  private final Class<?> componentType;

  protected AbstractCoreAttributeType(Class<?> javaType) {
    this(javaType, null);
  }

  protected AbstractCoreAttributeType(Class<?> javaType, Class<?> componentType) {
    this.javaType = javaType;
    this.componentType = componentType;
  }

  @Override
  public Class<?> getJavaType() {
    return javaType;
  }

  @Override
  public Class<?> getComponentType() {
    return componentType;
  }
}
