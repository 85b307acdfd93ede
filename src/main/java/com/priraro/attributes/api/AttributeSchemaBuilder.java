package com.priraro.attributes.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named schema: attribute names and their types, in the order they were added. */
public class AttributeSchemaBuilder {
  private final String name;
  private final Map<String, AttributeType> attributes = new LinkedHashMap<>();

  public AttributeSchemaBuilder(String name) {
    this.name = name;
  }

  public AttributeSchemaBuilder attribute(String attributeName, AttributeType type) {
    attributes.put(attributeName, type);
    return this;
  }

  public String getName() {
    return name;
  }

  public Map<String, AttributeType> getAttributes() {
    return attributes;
  }
}
