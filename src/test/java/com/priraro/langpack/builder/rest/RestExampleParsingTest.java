/*
 * Feeds example URLs and bodies through RestLangPackContainerBuilder and checks the controller
 * methods and attribute schemas it builds. The tests cover path and template parsing, the verb and
 * naming rules, JSON type inference with nested and merged schemas, list responses, and the
 * refusal of bad JSON. The helpers method, params and attributes come from
 * RestLangPackContainerBuilderTest, and methods are read by index in the order their examples were
 * added.
 */
package com.priraro.langpack.builder.rest;

import static com.priraro.langpack.builder.rest.RestLangPackContainerBuilderTest.attributes;
import static com.priraro.langpack.builder.rest.RestLangPackContainerBuilderTest.method;
import static com.priraro.langpack.builder.rest.RestLangPackContainerBuilderTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.priraro.attributes.api.AttributeType;
import com.priraro.controller.schema.spi.common.ControllerMethodImpl;
import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;
import com.priraro.langpack.builder.rest.parser.EmptyListAttributeType;
import com.priraro.langpack.builder.rest.parser.EmptyObjectAttributeType;
import com.priraro.langpack.builder.rest.parser.KnownAttributeType;
import com.priraro.langpack.builder.rest.parser.NullValueAttributeType;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RestExampleParsingTest {
  @Test
  public void urlGivesPathParamsAndTemplate() {
    // The URL has a scheme, port, two template segments and two query params, so the scheme, path
    // and query parts of the URL pattern are all used.
    String url = "https://localhost:8080/shop/users/{id}/orders/{orderId}?from=1&to=2";
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample(url, "{}")
      .createByExample(null, url, "{}", null, null, "api")
      .build();
    ControllerMethodImpl plain = method(container, 0);
    assertEquals("/shop/users/{id}/orders/{orderId}", plain.getPath());
    // Scheme, host and port stay, while the query values 1 and 2 become placeholders.
    assertEquals("https://localhost:8080/shop/users/{id}/orders/{orderId}?from={from}&to={to}",
      plain.getHttpRequestTemplate());
    // Template params come before query params, each group in URL order, and all are typed String.
    assertEquals(List.of("id TEMPLATE String", "orderId TEMPLATE String", "from QUERY String", "to QUERY String"),
      params(plain));
    assertEquals("api/users/{id}/orders/{orderId}", method(container, 1).getPath());
  }

  @Test
  public void methodNamesComeFromPathAndBody() {
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("/shop/users/{id}", "{}")
      .createByExample(null, null, null, "/shop/notes", ContentType.TEXT, "hi", null, 200, null, null, null)
      .build();
    assertEquals("getUsers", method(container, 0).getName());
    assertEquals("UsersResponse", method(container, 0).getReturnType());
    ControllerMethodImpl post = method(container, 1);
    assertEquals("POST postNotes", post.getMethod() + " " + post.getName());
    assertEquals(List.of("body PLAIN String"), params(post));
    assertNull(post.getReturnType());
  }

  @Test
  public void jsonValuesGiveTypesAndNestedSchemas() {
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop").createByExample(
      "http://localhost/shop/all", "{\"s\":\"a\",\"i\":1,\"l\":12345678901,\"d\":1.5,\"b\":true,\"n\":null,"
        + "\"o\":{},\"e\":[],\"nums\":[1,2],\"owner\":{\"id\":1},\"items\":[{\"a\":null},{\"a\":2,\"b\":false}]}")
      .build();
    Map<String, AttributeType> all = attributes(container, "AllResponse");
    // Attribute order follows the field order of the JSON, because schemas keep insertion order.
    assertEquals(List.of("s", "i", "l", "d", "b", "n", "o", "e", "nums", "owner", "items"), List.copyOf(all.keySet()));
    assertEquals(List.of(String.class, Integer.class, Long.class, Double.class, Boolean.class),
      List.of("s", "i", "l", "d", "b").stream().map(k -> all.get(k).getJavaType()).toList());
    // null, {} and [] each get their own type rather than a schema or a typed List.
    assertTrue(all.get("n") instanceof NullValueAttributeType);
    assertTrue(all.get("o") instanceof EmptyObjectAttributeType);
    assertTrue(all.get("e") instanceof EmptyListAttributeType);
    assertEquals(List.class, all.get("nums").getJavaType());
    assertEquals(Integer.class, all.get("nums").getComponentType());
    assertEquals("Owner", ((KnownAttributeType) all.get("owner")).getSchemaName());
    // A list of objects reports its element schema, named from the key "items" as "Items".
    assertEquals("Items", ((KnownAttributeType) all.get("items")).getSchemaName());
    assertEquals(Integer.class, attributes(container, "Owner").get("id").getJavaType());
    Map<String, AttributeType> items = attributes(container, "Items");
    // The first element had "a": null and the second has 2, so the merge turns a into Integer;
    // "b", present only in the second element, is added.
    assertEquals(Integer.class, items.get("a").getJavaType());
    assertEquals(Boolean.class, items.get("b").getJavaType());
  }

  @Test
  public void listResponsesReturnTheirElementType() {
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("http://localhost/shop/users", "[{\"id\":1}]")
      .createByExample("http://localhost/shop/ids", "[1,2]")
      .build();
    ControllerMethodImpl users = method(container, 0);
    assertEquals("List UsersResponse", users.getGenericReturnType() + " " + users.getReturnType());
    assertEquals(Integer.class, attributes(container, "UsersResponse").get("id").getJavaType());
    assertEquals("List Integer", method(container, 1).getGenericReturnType() + " " + method(container, 1).getReturnType());
  }

  @Test
  public void badJsonIsRefused() {
    RestLangPackContainerBuilder builder = RestLangPackContainerBuilder.getBuilder("Shop");
    // "{oops" starts with "{", so it is read as JSON, and the Jackson parse error surfaces as
    // IllegalArgumentException from createByExample itself, before build().
    assertThrows(IllegalArgumentException.class, () -> builder.createByExample("http://localhost/shop/users", "{oops"));
  }
}
