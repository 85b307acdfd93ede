package com.priraro.attributes.api;

/** The type of an attribute: its Java type, the element type of a collection, and its text converter. */
public interface AttributeType {
  Class<?> getJavaType();

  Class<?> getComponentType();

  AttributeValueConverter<?> getValueConverter();
}
