package com.priraro.langpack.builder.rest.parser;

import com.priraro.attributes.api.AttributeType;
import com.priraro.attributes.api.AttributeValueConverter;
import com.priraro.attributes.common.AbstractCoreAttributeType;

import java.util.List;

/** Type of a value a sample shows: a plain value, an object that names its schema, or a List of either. */
public class KnownAttributeType extends AbstractCoreAttributeType {
  private final String schemaName;
  private final AttributeValueConverter<?> valueConverter;

  public KnownAttributeType(Class<?> javaType, AttributeValueConverter<?> valueConverter) {
    super(javaType);
    this.schemaName = null;
    this.valueConverter = valueConverter;
  }

  public KnownAttributeType(Class<?> javaType, Class<?> componentType, String schemaName) {
    super(javaType, componentType);
    this.schemaName = schemaName;
    this.valueConverter = null;
  }

  static KnownAttributeType listOf(AttributeType element) {
    return new KnownAttributeType(List.class, element.getJavaType(), schemaNameOf(element));
  }

  static String schemaNameOf(AttributeType type) {
    return type instanceof KnownAttributeType ? ((KnownAttributeType) type).getSchemaName() : null;
  }

  /** The schema of an object, or of a List's objects; null for other values. */
  public String getSchemaName() {
    return schemaName;
  }

  @Override
  public AttributeValueConverter<?> getValueConverter() {
    return valueConverter;
  }
}
