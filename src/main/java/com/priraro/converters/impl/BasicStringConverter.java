/*
 * Converter for text attributes; it returns the text unchanged, including null.
 */
package com.priraro.converters.impl;

import com.priraro.attributes.api.AttributeValueConverter;

public class BasicStringConverter implements AttributeValueConverter<String> {
  @Override
  public String convert(String text) {
    return text;
  }
}
