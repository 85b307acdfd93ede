/*
 * Tests that RestLangPackContainerBuilder turns example URLs and bodies into controller methods
 * and attribute schemas. Each test chains createByExample calls (plain, named, full
 * request/response, entry-style or static create) and then calls build(). It then reads the
 * container's controller schema and schema map through the three helpers. One test serves a sample
 * from a local JDK HttpServer so that a URL given alone gets fetched. Another shows that a
 * container already built keeps its contents while later samples merge into same-named schemas.
 */
package com.priraro.langpack.builder.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.priraro.attributes.api.AttributeType;
import com.priraro.controller.schema.spi.common.ControllerMethodImpl;
import com.priraro.controller.schema.spi.common.ControllerSchemaImpl;
import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;
import com.priraro.langpack.builder.rest.parser.NullValueAttributeType;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class RestLangPackContainerBuilderTest {
  /**
   * Methods are indexed in the order their createByExample calls were made.
   */
  static ControllerMethodImpl method(RestLangPackContainer container, int index) {
    return container.getControllerSchema().getMethods().get(index);
  }

  /**
   * Each param becomes one "name style type" string, so a whole param list can be compared, in
   * order, to a single List.
   */
  static List<String> params(ControllerMethodImpl method) {
    return method.getParams().stream().map(p -> p.getName() + " " + p.getStyle() + " " + p.getType())
      .collect(Collectors.toList());
  }

  static Map<String, AttributeType> attributes(RestLangPackContainer container, String schema) {
    return container.getSchemaMap().get(schema).getAttributes();
  }

  @Test
  public void urlAndSampleGiveOneGetMethodEach() {
    // The URL-only form names the method getUsers from the last path segment and types it
    // UsersResponse. The two-argument form keeps the given name and derives FindOrdersResponse
    // from it.
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("http://localhost/shop/users", "{\"id\":1}")
      .createByExample("findOrders", "http://localhost/shop/orders", "{\"total\":2}")
      .build();
    assertEquals("Shop", container.getControllerSchema().getInterfaceClassName());
    ControllerMethodImpl users = method(container, 0);
    assertEquals("GET getUsers /shop/users UsersResponse",
      String.join(" ", users.getMethod(), users.getName(), users.getPath(), users.getReturnType()));
    assertEquals("findOrders", method(container, 1).getName());
    assertEquals("FindOrdersResponse", method(container, 1).getReturnType());
    // Copying keySet makes the assertion depend on the schema map iterating in the order the
    // samples were added.
    assertEquals(List.of("UsersResponse", "FindOrdersResponse"), List.copyOf(container.getSchemaMap().keySet()));
    // A JSON number such as 1 is expected to infer Integer.
    assertEquals(Integer.class, attributes(container, "UsersResponse").get("id").getJavaType());
  }

  @Test
  public void namedExampleTakesDescriptionRootPathAndProduces() {
    // The six-argument form adds a content type, a description and a root path that stands in for
    // the first URL segment.
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("ListUsers", "http://localhost/shop/users", "{\"id\":1}", ContentType.JSON, "", "api")
      .createByExample("getUser", "http://localhost/shop/users/{id}", "{\"id\":1}", ContentType.JSON, "One user", "api")
      .build();
    ControllerMethodImpl list = method(container, 0);
    assertEquals("listUsers", list.getName());
    // An empty description is replaced by a text built from the URL.
    assertEquals("Generated from URL http://localhost/shop/users", list.getDescription());
    // With no path template the path is the root plus the method name. For /shop/users/{id} it is
    // the root plus users/{id}.
    assertEquals("api/listUsers", list.getPath());
    assertEquals("application/json", list.getProduces());
    assertEquals("One user", method(container, 1).getDescription());
    assertEquals("api/users/{id}", method(container, 1).getPath());
  }

  @Test
  public void requestBodyHeadersAndUrlGiveParams() {
    // Full form: name, two nulls, URL, request type, request body, headers, status, response type,
    // response body and a trailing null.
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("saveUser", null, null, "http://localhost/shop/users/{id}?notify=true", ContentType.JSON,
        "{\"name\":\"Ann\"}", Map.of("X-Token", "t"), 200, ContentType.JSON, "{\"id\":1}", null)
      .createByExample("login", null, null, "http://localhost/auth/login", ContentType.FORM,
        "user=a&pass=b", null, 200, ContentType.TEXT, "ok", null)
      .build();
    ControllerMethodImpl save = method(container, 0);
    // A request body is expected to make the method POST.
    assertEquals("POST", save.getMethod());
    assertEquals("application/json", save.getConsumes());
    // Expected order is template, query, header, then the body, whose type is the capitalized name
    // plus Request.
    assertEquals(List.of("id TEMPLATE String", "notify QUERY String", "X-Token HEADER String", "body PLAIN SaveUserRequest"),
      params(save));
    assertEquals(String.class, attributes(container, "SaveUserRequest").get("name").getJavaType());
    ControllerMethodImpl login = method(container, 1);
    assertEquals("application/x-www-form-urlencoded", login.getConsumes());
    // A form body is split into one FORM param per key, and a TEXT response gives a String return
    // type.
    assertEquals(List.of("user FORM String", "pass FORM String"), params(login));
    assertEquals("String", login.getReturnType());
  }

  @Test
  public void urlAloneIsFetched() throws IOException {
    // Port 0 lets the OS choose a free port, which is read back to build the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/shop/users", exchange -> {
      byte[] body = "{\"id\":1}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/users";
    RestLangPackContainerBuilder builder = RestLangPackContainerBuilder.getBuilder("Shop");
    try {
      // getRequestToResponse returns the fetched body as a string, here the same JSON the handler
      // writes.
      assertEquals("{\"id\":1}", builder.getRequestToResponse(url));
      RestLangPackContainer container = builder.createByExample(url).build();
      assertEquals("UsersResponse", method(container, 0).getReturnType());
    } finally {
      // Stopping in finally frees the port even if an assertion fails.
      server.stop(0);
    }
    // Once the server is stopped, fetching the URL is expected to throw IOException out of
    // createByExample.
    assertThrows(IOException.class, () -> builder.createByExample(url));
  }

  @Test
  public void entryAddsTheMethod() {
    // The no-argument createByExample gives an entry that is filled by method, request and
    // response, and add() returns the builder.
    RestLangPackContainer container = RestLangPackContainerBuilder.getBuilder("Shop").createByExample()
      .method("getUser", "One user", "api")
      .request("http://localhost/shop/users", null, null, null)
      .response(200, ContentType.JSON, "{\"id\":1}", null)
      .add().build();
    ControllerMethodImpl user = method(container, 0);
    assertEquals("api/getUser", user.getPath());
    assertEquals("One user", user.getDescription());
    assertEquals("GetUserResponse", user.getReturnType());
  }

  @Test
  public void builtContainerStaysAndSchemasMerge() {
    RestLangPackContainerBuilder builder = RestLangPackContainerBuilder.getBuilder("Shop")
      .createByExample("http://localhost/shop/a", "{\"user\":{\"id\":1,\"nick\":null}}");
    // The first container is built before the second sample exists, so it must keep one method and
    // the original User fields.
    RestLangPackContainer first = builder.build();
    RestLangPackContainer second = builder
      .createByExample("http://localhost/shop/b", "{\"user\":{\"id\":\"x\",\"nick\":\"n\",\"age\":3}}").build();

    assertEquals(1, first.getControllerSchema().getMethods().size());
    assertEquals(List.of("id", "nick"), List.copyOf(attributes(first, "User").keySet()));
    // A JSON null gives a NullValueAttributeType placeholder.
    assertTrue(attributes(first, "User").get("nick") instanceof NullValueAttributeType);

    assertEquals(2, second.getControllerSchema().getMethods().size());
    Map<String, AttributeType> user = attributes(second, "User");
    assertEquals(List.of("id", "nick", "age"), List.copyOf(user.keySet()));
    // id was 1 and then "x", and the merged type stays Integer. The later string replaces nick's
    // null placeholder, and age is appended last.
    assertEquals(Integer.class, user.get("id").getJavaType());
    assertFalse(user.get("nick") instanceof NullValueAttributeType);
  }

  @Test
  public void createGivesBuilderWithMethod() {
    // The lower-case name "shop" is expected to come out as the interface name Shop, and a null
    // root path is accepted.
    RestLangPackContainer container = RestLangPackContainerBuilder.create("shop", ControllerSchemaImpl.getBuilder(),
      "getUser", "http://localhost/shop/users/1", "{\"id\":1}", ContentType.JSON, "One user", null).build();
    assertEquals("Shop", container.getControllerSchema().getInterfaceClassName());
    assertEquals("getUser", method(container, 0).getName());
    assertEquals("application/json", method(container, 0).getProduces());
  }
}
