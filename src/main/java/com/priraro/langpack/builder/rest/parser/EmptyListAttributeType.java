/*
 * Attribute type for a list whose element type is unknown, with String as the element class. It
 * supplies no value converter, returning null.
 */
package com.priraro.langpack.builder.rest.parser;

import com.priraro.attributes.api.AttributeValueConverter;
import com.priraro.attributes.common.AbstractCoreAttributeType;

import java.util.List;

public class EmptyListAttributeType extends AbstractCoreAttributeType implements UnknownType {
  public EmptyListAttributeType() {
    super(List.class, String.class);
  }

  @Override
  public AttributeValueConverter<String> getValueConverter() {
    return null;
  }
}
