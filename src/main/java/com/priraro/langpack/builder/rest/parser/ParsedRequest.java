/*
 * Splits an example request URL into a path and a query with a regex, records {name} path segments
 * as template params, and records query and form keys as param names. It also derives the verb and
 * the method names: a body means POST and no body means GET, and without a given name the last
 * literal path segment names the method. A JSON body is read into schemas named Base + "Request",
 * and outterType holds the type name of the body; any other non-empty body that is not a form is
 * typed String. All parsing happens in the constructor; the getters expose the results, and
 * addParamFor turns a name into a ControllerParam on a method builder.
 */
package com.priraro.langpack.builder.rest.parser;

import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.common.PicoUtils;
import com.priraro.controller.schema.spi.ControllerParam;
import com.priraro.controller.schema.spi.common.ControllerMethodImpl;
import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;
import com.priraro.langpack.common.LangPackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** An example request taken apart: path, params, method name and the schemas of its body. */
public class ParsedRequest {
  // optional scheme://host, then the path up to '?', then the query
  private static final Pattern URL = Pattern.compile("(?:[A-Za-z][\\w+.-]*://[^/?]*)?([^?]*)(?:\\?(.*))?");

  private final String originalPath;
  private final List<String> templateParams = new ArrayList<>();
  private final List<String> queryParams;
  private final List<String> formParams;
  private final List<String> headers;
  private final String httpRequestTemplate;
  private final String methodType;
  private final String baseMethodName;
  private final String methodName;
  /**
   * Empty unless the body is JSON.
   */
  private Map<String, AttributeSchemaBuilder> rawSchemaMap = Collections.emptyMap();
  /**
   * Null when the body is empty or form-encoded.
   */
  private String outterType;

  public ParsedRequest(String methodName, String url, ContentType contentType, String body, Map<String, String> headers) {
    Matcher matcher = URL.matcher(url);
    // matches() must run before group() is read; for a string the pattern rejects, group() throws
    // IllegalStateException.
    matcher.matches();
    originalPath = matcher.group(1);
    String query = matcher.group(2);
    queryParams = namesOf(query);
    // The template keeps everything up to the start of the query, including the "?", and rebuilds
    // the query from the keys: "?from=1&to=2" becomes "?from={from}&to={to}". A URL without "?" is
    // kept as it is.
    httpRequestTemplate = query == null ? url : url.substring(0, matcher.start(2))
      + queryParams.stream().map(param -> param + "={" + param + "}").collect(Collectors.joining("&"));

    // The last literal segment wins: "/shop/users/{id}" gives "users" and so "getUsers". Empty
    // segments from a leading slash or a double slash are skipped, and a path made only of
    // templates leaves "", which gives the name "get".
    String lastSegment = "";
    for (String segment : originalPath.split("/")) {
      // A template must fill a whole segment: "{id}" counts as a template, while "user{id}" is
      // literal.
      if (segment.startsWith("{") && segment.endsWith("}")) {
        templateParams.add(segment.substring(1, segment.length() - 1));
      } else if (!segment.isEmpty()) {
        lastSegment = segment;
      }
    }
    // The verb depends only on whether a body is present, not on its content type.
    methodType = PicoUtils.isStringNotEmpty(body) ? "POST" : "GET";
    // A given name is used unchanged both as the base name and as the method name. The base name
    // feeds the schema names, e.g. "users" gives "UsersRequest" and "UsersResponse".
    baseMethodName = methodName != null ? methodName : lastSegment;
    this.methodName = methodName != null ? methodName
      : methodType.toLowerCase() + LangPackUtils.upperFirstLetter(baseMethodName);
    // Form params are the keys of a body like "a=1&b=2" and stay null for other content types,
    // while query params are an empty list when there is no query, so null and empty mean
    // different things here.
    formParams = contentType == ContentType.FORM ? namesOf(body) : null;
    // Header names are copied in the key order of the given map; null when no headers are given.
    this.headers = headers == null ? null : new ArrayList<>(headers.keySet());

    if (JsonSchemaReader.isJson(body, contentType)) {
      JsonSchemaReader reader = new JsonSchemaReader();
      // outterType is the schema name for an object body and the element type for a list body,
      // e.g. a body of {} on path "/shop/notes" gives "NotesRequest".
      outterType = JsonSchemaReader.outerTypeOf(reader.read(LangPackUtils.upperFirstLetter(baseMethodName) + "Request", body));
      rawSchemaMap = reader.getSchemaMap();
    } else if (PicoUtils.isStringNotEmpty(body) && contentType != ContentType.FORM) {
      outterType = "String";
    }
  }

  /** The names of "a=1&b=2"; none for null. */
  private static List<String> namesOf(String pairs) {
    List<String> names = new ArrayList<>();
    if (pairs != null) {
      for (String pair : pairs.split("&")) {
        if (!pair.isEmpty()) {
          // The limit 2 splits only at the first "=", so "a=b=c" gives "a" and "flag" gives
          // "flag"; empty pieces from "&&" are skipped.
          names.add(pair.split("=", 2)[0]);
        }
      }
    }
    return names;
  }

  /** Adds a param typed by outterType, or else by javaType. */
  public void addParamFor(String name, ControllerParam.STYLE style, String outterType, Class<?> javaType,
    ControllerMethodImpl.Builder methodBuilder) {
    methodBuilder.param(new ControllerParam(name, style, outterType != null ? outterType : javaType.getSimpleName()));
  }

  public String getOriginalPath() {
    return originalPath;
  }

  /** The path without its first segment, the context. */
  public String getOriginalPathWithoutContext() {
    // Example: "/shop/users/{id}" becomes "shop/users/{id}" and then "users/{id}", while "/shop"
    // alone gives "". The test with root path "api" expects the path
    // "api/users/{id}/orders/{orderId}".
    String path = originalPath.startsWith("/") ? originalPath.substring(1) : originalPath;
    int slash = path.indexOf('/');
    return slash < 0 ? "" : path.substring(slash + 1);
  }

  public List<String> getTemplateParams() {
    return templateParams;
  }

  public List<String> getQueryParams() {
    return queryParams;
  }

  public List<String> getFormParams() {
    return formParams;
  }

  public List<String> getHeaders() {
    return headers;
  }

  public String getHttpRequestTemplate() {
    return httpRequestTemplate;
  }

  public String getMethodType() {
    return methodType;
  }

  public String getBaseMethodName() {
    return baseMethodName;
  }

  public String getMethodName() {
    return methodName;
  }

  public Map<String, AttributeSchemaBuilder> getRawSchemaMap() {
    return rawSchemaMap;
  }

  public String getOutterType() {
    return outterType;
  }
}
