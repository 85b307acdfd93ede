/*
 * Walks the Jackson tree of a JSON sample and records an attribute schema for each named object,
 * merging repeated names in a BasicLangPackContainer owned by this reader. read parses the text
 * and returns the type of the root. A non-empty nested object becomes a schema named after its key
 * with the first letter upper-cased, and the root object takes the given rootName. For an array,
 * the first element fixes the list type, and later elements are walked only so that their objects
 * merge into the same schema. JSON null, {} and [] get the types NullValueAttributeType,
 * EmptyObjectAttributeType and EmptyListAttributeType.
 */
package com.priraro.langpack.builder.rest.parser;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.attributes.api.AttributeType;
import com.priraro.common.PicoUtils;
import com.priraro.converters.impl.BasicStringConverter;
import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;
import com.priraro.langpack.common.BasicLangPackContainer;
import com.priraro.langpack.common.LangPackUtils;

import java.util.List;
import java.util.Map;

/** Turns a JSON sample into attribute schemas, for requests and responses alike. */
class JsonSchemaReader {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final BasicLangPackContainer schemas = new BasicLangPackContainer();

  /**
   * && binds tighter than ||, so a JSON content type skips the first-character check. Examples: "
   * [1]" with a null type is JSON, "hi" with TEXT is not, and an empty or null body is never JSON.
   */
  static boolean isJson(String body, ContentType contentType) {
    if (!PicoUtils.isStringNotEmpty(body)) {
      return false;
    }
    String text = body.trim();
    return contentType == ContentType.JSON || contentType == null && (text.startsWith("{") || text.startsWith("["));
  }

  /** The type of a List's element, of an object's schema, else of the value itself, as its simple name. */
  static String outerTypeOf(AttributeType type) {
    // Examples: a list of objects under key "items" gives "Items", [1,2] gives "Integer", and a
    // text value gives "String".
    String schemaName = KnownAttributeType.schemaNameOf(type);
    if (schemaName != null) {
      return schemaName;
    }
    return (type.getJavaType() == List.class ? type.getComponentType() : type.getJavaType()).getSimpleName();
  }

  /** Reads the body; a root object always gives the schema rootName. */
  AttributeType read(String rootName, String body) {
    JsonNode root;
    try {
      root = MAPPER.readTree(body);
    } catch (JsonProcessingException e) {
      // Jackson parse errors become IllegalArgumentException, which badJsonIsRefused expects from
      // createByExample.
      throw new IllegalArgumentException("Not JSON: " + body, e);
    }
    // A root object always yields the schema rootName, even when it is empty. Any other root goes
    // through typeOf, so a root array of objects names its element schema
    // upperFirstLetter(rootName), e.g. "UsersResponse".
    return root.isObject() ? schemaType(rootName, root) : typeOf(rootName, root);
  }

  Map<String, AttributeSchemaBuilder> getSchemaMap() {
    return schemas.getSchemaMap();
  }

  private AttributeType typeOf(String key, JsonNode node) {
    if (node.isObject()) {
      return node.isEmpty() ? new EmptyObjectAttributeType() : schemaType(LangPackUtils.upperFirstLetter(key), node);
    }
    if (node.isArray()) {
      if (node.isEmpty()) {
        return new EmptyListAttributeType();
      }
      // The first element fixes the element type, so [1, 12345678901] is a List of Integer. Later
      // elements are walked only to merge their objects: [{"a":null},{"a":2,"b":false}] gives
      // schema Items with a as Integer and b as Boolean, as the test checks.
      AttributeType first = typeOf(key, node.get(0));
      for (int i = 1; i < node.size(); i++) {
        typeOf(key, node.get(i));
      }
      return KnownAttributeType.listOf(first);
    }
    if (node.isTextual()) {
      return new KnownAttributeType(String.class, new BasicStringConverter());
    }
    if (node.isIntegralNumber()) {
      // canConvertToInt picks the narrowest type: 1 becomes Integer, and 12345678901, which
      // exceeds the int range, becomes Long.
      return node.canConvertToInt() ? new KnownAttributeType(Integer.class, Integer::valueOf)
        : new KnownAttributeType(Long.class, Long::valueOf);
    }
    // Numbers that are not integral, such as 1.5, become Double.
    if (node.isNumber()) {
      return new KnownAttributeType(Double.class, Double::valueOf);
    }
    if (node.isBoolean()) {
      return new KnownAttributeType(Boolean.class, Boolean::valueOf);
    }
    // A JSON null value ends up here.
    return new NullValueAttributeType();
  }

  private AttributeType schemaType(String name, JsonNode object) {
    AttributeSchemaBuilder schema = new AttributeSchemaBuilder(name);
    for (Map.Entry<String, JsonNode> field : object.properties()) {
      schema.attribute(field.getKey(), typeOf(field.getKey(), field.getValue()));
    }
    // Merging by name means objects under the same key anywhere in the sample share one schema:
    // attributes already held keep their type, and new ones are added. Nested objects are merged
    // before the object that holds them, so their names enter the map first.
    schemas.merge(name, schema);
    // An object type has no converter and Java type Object; the schema name identifies it.
    return new KnownAttributeType(Object.class, null, name);
  }
}
