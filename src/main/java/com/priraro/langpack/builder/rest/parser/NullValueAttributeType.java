/*
 * Attribute type for a value seen only as null. It is treated as a String and converted with one
 * shared basic string converter.
 */
package com.priraro.langpack.builder.rest.parser;

import com.priraro.attributes.api.AttributeValueConverter;
import com.priraro.attributes.common.AbstractCoreAttributeType;
import com.priraro.converters.impl.BasicStringConverter;

public class NullValueAttributeType  extends AbstractCoreAttributeType implements UnknownType{
  public NullValueAttributeType() {
    super(String.class);
  }

  @Override
  public AttributeValueConverter<String> getValueConverter() {
    return STRING_CONVERTER.INSTANCE;
  }

  /**
   * Holder class, so the converter is created on first use and then shared by every instance.
   */
  static class STRING_CONVERTER {
    private static final BasicStringConverter INSTANCE = new BasicStringConverter();
  }
}
