package com.priraro.langpack.common;

import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.attributes.api.AttributeType;
import com.priraro.controller.schema.spi.common.ControllerSchemaImpl;
import com.priraro.langpack.builder.rest.parser.UnknownType;

import java.util.LinkedHashMap;
import java.util.Map;

/** Attribute schemas by name, and the controller schema that uses them. */
public class BasicLangPackContainer {
  protected ControllerSchemaImpl.Builder controllerSchemaBuilder;
  private final Map<String, AttributeSchemaBuilder> schemaMap = new LinkedHashMap<>();

  public BasicLangPackContainer() {
  }

  public BasicLangPackContainer(BasicLangPackContainer another) {
    another.schemaMap.forEach(this::merge);
    controllerSchemaBuilder = another.controllerSchemaBuilder.copy();
  }

  /**
   * Adds the attributes the held schema of that name lacks; a held UnknownType takes a known new
   * type, otherwise the held type stays. A new name is added as a copy.
   */
  public void merge(String name, AttributeSchemaBuilder schema) {
    AttributeSchemaBuilder held = schemaMap.computeIfAbsent(name, AttributeSchemaBuilder::new);
    schema.getAttributes().forEach((attribute, type) -> {
      AttributeType heldType = held.getAttributes().get(attribute);
      if (heldType == null || heldType instanceof UnknownType && !(type instanceof UnknownType)) {
        held.attribute(attribute, type);
      }
    });
  }

  public Map<String, AttributeSchemaBuilder> getSchemaMap() {
    return schemaMap;
  }

  public ControllerSchemaImpl getControllerSchema() {
    return controllerSchemaBuilder.build();
  }
}
