package com.priraro.attributes.api;

/** Turns the text form of a value into the value. */
public interface AttributeValueConverter<T> {
  T convert(String text);
}
