package com.priraro.langpack.builder.rest.parser;

import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.attributes.api.AttributeType;
import com.priraro.common.PicoUtils;
import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;
import com.priraro.langpack.common.LangPackUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An example response taken apart: its return type and the schemas of its body. */
public class ParsedResponse {
  private final Map<String, AttributeSchemaBuilder> rawSchemaMap;
  private final boolean listType;
  private final String outterType;

  private ParsedResponse(Map<String, AttributeSchemaBuilder> rawSchemaMap, boolean listType, String outterType) {
    this.rawSchemaMap = rawSchemaMap;
    this.listType = listType;
    this.outterType = outterType;
  }

  /** A JSON body gives the schema Base + "Response"; another body is a String; no body gives no type. */
  public static ParsedResponse parse(String baseMethodName, String body, ContentType contentType) {
    if (JsonSchemaReader.isJson(body, contentType)) {
      JsonSchemaReader reader = new JsonSchemaReader();
      AttributeType type = reader.read(LangPackUtils.upperFirstLetter(baseMethodName) + "Response", body);
      return new ParsedResponse(reader.getSchemaMap(), type.getJavaType() == List.class, JsonSchemaReader.outerTypeOf(type));
    }
    return new ParsedResponse(Collections.emptyMap(), false, PicoUtils.isStringNotEmpty(body) ? "String" : null);
  }

  public Map<String, AttributeSchemaBuilder> getRawSchemaMap() {
    return rawSchemaMap;
  }

  public boolean isListType() {
    return listType;
  }

  /** "List" for a list response, else null. */
  public String getGenericOutterType() {
    return listType ? "List" : null;
  }

  public String getOutterType() {
    return outterType;
  }
}
