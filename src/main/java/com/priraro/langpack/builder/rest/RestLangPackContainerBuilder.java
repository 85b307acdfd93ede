/*
 * Builds a REST controller lang pack one method at a time from example requests and responses.
 * Every createByExample variant and both static create helpers end in add. add parses the request
 * and response, merges their attribute schemas into the container, and defines a controller method
 * on the schema builder that the container also holds. add and build are synchronized on this
 * builder, so build never copies a half-added method. The URL-only variant first fetches the
 * response over the network.
 */
package com.priraro.langpack.builder.rest;

import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.common.PicoUtils;
import com.priraro.common.Utils;
import com.priraro.controller.schema.spi.ControllerParam;
import com.priraro.controller.schema.spi.common.ControllerMethodImpl;
import com.priraro.controller.schema.spi.common.ControllerSchemaImpl;
import com.priraro.i18n.PlatformLogMessages;
import com.priraro.langpack.builder.rest.parser.ParsedRequest;
import com.priraro.langpack.builder.rest.parser.ParsedResponse;
import com.priraro.langpack.common.LangPackUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class RestLangPackContainerBuilder implements RestLangPackBuilderIface {
  /**
   * Receives the merged attribute schemas; it was given the same schema builder as the field
   * below, so methods defined there end up in the container's schema.
   */
  private final RestLangPackContainer container;
  private final ControllerSchemaImpl.Builder controllerSchemaBuilder;

  public static class Lazy {
    public static final LogMessages LOG = PlatformLogMessages.get(LogMessages.class);
  }

  /**
   * Starts from a fresh controller schema builder and uses the name as is, whereas create
   * upper-cases its first letter.
   */
  public static RestLangPackContainerBuilder getBuilder(String name) {
    return new RestLangPackContainerBuilder(name, ControllerSchemaImpl.getBuilder());
  }

  protected RestLangPackContainerBuilder(String controllerName, ControllerSchemaImpl.Builder controllerSchemaBuilder) {
    this.container = new RestLangPackContainer(controllerName, controllerSchemaBuilder);
    this.controllerSchemaBuilder = controllerSchemaBuilder;
  }

  /**
   * Treats the request example as the request URL, with no request content type, body or headers,
   * and response code 200.
   */
  protected static RestLangPackContainerBuilder create(
    String controllerName,
    ControllerSchemaImpl.Builder controllerSchemaBuilder,
    String methodName, String requestExample, String responseExample,
    RestLangPackBuilderIface.ContentType expectedContentType, String description, String rootRestPath) {
    return create(controllerName, controllerSchemaBuilder, methodName, description, rootRestPath,
      requestExample,
      null, null, null, 200, expectedContentType, responseExample, null);
  }

  protected static RestLangPackContainerBuilder create(
    String controllerName,
    ControllerSchemaImpl.Builder controllerSchemaBuilder, String methodName, String description, String rootRestPath,
    String requestUrl, RestLangPackBuilderIface.ContentType requestContentType,
    String requestBody, Map<String, String> requestHeaders,
    int responseCode,
    RestLangPackBuilderIface.ContentType responseContentType,
    String responseBody, Map<String, String> responseHeaders) {
    // The controller name gets an upper-case first letter before it becomes the interface class
    // name.
    RestLangPackContainerBuilder builder = new RestLangPackContainerBuilder(LangPackUtils.upperFirstLetter(controllerName), controllerSchemaBuilder);
    return builder.add(methodName, description, rootRestPath, requestUrl, requestContentType, requestBody, requestHeaders, responseCode, responseContentType, responseBody, responseHeaders);
  }

  protected synchronized RestLangPackContainerBuilder add(
    String methodName, String description, String rootRestPath,
    String requestUrl, RestLangPackBuilderIface.ContentType requestContentType,
    String requestBody, Map<String, String> requestHeaders,
    int responseCode,
    RestLangPackBuilderIface.ContentType responseContentType,
    String responseBody, Map<String, String> responseHeaders) {

    // The request must be parsed first, because the response is parsed under the request's base
    // method name. The method name's first letter is lower-cased before parsing.
    ParsedRequest request = new ParsedRequest(LangPackUtils.lowerFirstLetter(methodName), requestUrl,
      requestContentType, requestBody, requestHeaders);
    ParsedResponse response = ParsedResponse.parse(request.getBaseMethodName(), responseBody, responseContentType);

    //----------- ATTR --------------------
    for (Map.Entry<String, AttributeSchemaBuilder> e : request.getRawSchemaMap().entrySet()) {
      // Request schemas are merged first and response schemas after them, each under its map key.
      container.merge(e.getKey(), e.getValue());
    }
    for(Map.Entry<String, AttributeSchemaBuilder> e: response.getRawSchemaMap().entrySet()) {
      container.merge(e.getKey(), e.getValue());
    }

    //--------- ControllerDef ---------------
    ControllerMethodImpl.Builder controllerBuilder = ControllerMethodImpl.getBuilder(controllerSchemaBuilder);
    //---------- Method Name
    controllerBuilder.method(request.getMethodType());
    // Name and original name are both the parsed method name. An empty description falls back to
    // "Generated from URL " plus the request URL.
    controllerBuilder.name(request.getMethodName());
    //------- description
    controllerBuilder.description(PicoUtils.isStringNotEmpty(description) ? description
      : "Generated from URL " + requestUrl);
    //------ path
    StringBuilder pathBuilder = new StringBuilder();

    // With root path api, method getUser and no template params, the path is api/getUser. With
    // template params, api/ is followed by the request path without its context. With no root
    // path, the original request path is used whole.
    if (PicoUtils.isStringNotEmpty(rootRestPath)) {
      pathBuilder.append(rootRestPath).append("/");
      if (request.getTemplateParams().size() > 0) {
        pathBuilder.append(request.getOriginalPathWithoutContext());
      } else {
        pathBuilder.append(request.getMethodName());
      }
    } else {
      pathBuilder.append(request.getOriginalPath());
    }
    controllerBuilder.path(pathBuilder.toString());
    controllerBuilder.originalName(request.getMethodName());

    //------- response

    if (response.isListType()) {
      // A list response also records the generic outer type; both branches set the outer type as
      // the return type.
      controllerBuilder.genericReturnType(response.getGenericOutterType());
      controllerBuilder.returnType(response.getOutterType());
    } else {
      controllerBuilder.returnType(response.getOutterType());
    }
    controllerBuilder.httpRequestTemplate(request.getHttpRequestTemplate());
    // A null content type leaves consumes or produces unset; a type convertContentType does not
    // map passes null.
    if(null != requestContentType) {
      controllerBuilder.consumes(convertContentType(requestContentType));
    }
    if(null != responseContentType) {
      controllerBuilder.produces(convertContentType(responseContentType));
    }
    // Parameters are added in this order: template, query, form, header, then body. Each is typed
    // String except the body.
    if (null != request.getTemplateParams()) {
      for(String param: request.getTemplateParams()) {
        request.addParamFor(param, ControllerParam.STYLE.TEMPLATE, null, String.class, controllerBuilder);
      }
    }
    if (null != request.getQueryParams()) {
      for(String param: request.getQueryParams()) {
        request.addParamFor(param, ControllerParam.STYLE.QUERY, null, String.class, controllerBuilder);
      }
    }
    if (null != request.getFormParams()) {
      for(String param: request.getFormParams()) {
        request.addParamFor(param, ControllerParam.STYLE.FORM, null, String.class, controllerBuilder);
      }
    }

    if (null != request.getHeaders()) {
      for(String param: request.getHeaders()) {
        request.addParamFor(param, ControllerParam.STYLE.HEADER, null, String.class, controllerBuilder);
      }
    }
    if (null != request.getOutterType()) {
      // The body becomes one plain parameter named body, typed by the request's outer type, and is
      // added only when parsing found one.
      request.addParamFor("body", ControllerParam.STYLE.PLAIN, request.getOutterType(), null, controllerBuilder);
    }
    // Called only after every parameter is on controllerBuilder; returning this lets calls chain.
    controllerBuilder.build();
    return this;
  }

  /*
   * Returns a copy of the container built so far
   */
  public synchronized RestLangPackContainer build () {
    // Copies through the container's copy constructor while holding the lock that add also takes.
    return container.clone();
  }

  /**
   * Create the entry using example format
   */
  @Override
  public RestLangPackContainerEntry createByExample() {
    // Hands out a step-wise entry that works through this builder.
    return new RestExampleBuilder(this);
  }

  /**
   * The simplest way to create an example with just a URL; the URL is called to obtain the response
   *
   * @param request
   * @throws IOException
   */
  @Override
  public RestLangPackContainerBuilder createByExample(String request) throws IOException {
    // Makes a network request first; the fetched body serves as the response example, and the
    // method name is left null.
    return createByExample(null, request, getUrlResponse(request));
  }

  /**
   *
   * It is used for quick tryout
   * @param request
   * @throws IOException
   */
  @Override
  public String getRequestToResponse(String request) throws IOException{
    return getUrlResponse(request);
  }

  /**
   * Opens the connection for input only and reads the whole stream into a string. A malformed or
   * unreachable URL surfaces as IOException.
   */
  static String getUrlResponse(String request) throws IOException {
     URL url = new URL(request);
     URLConnection conn = url.openConnection();
     conn.setDoInput(true);
     conn.setDoOutput(false);
     InputStream is = conn.getInputStream();
     return Utils.readCompletely(is);
  }

  /**
   * The request is only a URL. The response is a sample
   * @param exampleRequest
   * @param exampleResponse
   */
  @Override
  public RestLangPackContainerBuilder createByExample(String exampleRequest, String exampleResponse) {
    // Delegates with a null method name.
    return createByExample(null, exampleRequest, exampleResponse);
  }

  /**
   *
   * @param methodName
   * @param exampleRequest
   * @param exampleResponse
   */
  @Override
  public RestLangPackContainerBuilder createByExample(String methodName, String exampleRequest, String exampleResponse) {
    // Uses the request as the URL with response code 200, and no description, root path, content
    // types, body or headers.
    return add(methodName, null, null, exampleRequest, null, null, null, 200, null, exampleResponse, null);
  }

  /**
   * This is one step to create a rest controller
   *
   * @param methodName The name of the method for the controller. Null means auto creating a name
   * @param exampleRequest
   * @param exampleResponse
   * @param contentType to indicate the response type
   * @param description
   * @param rootRestPath
   */
  @Override
  public RestLangPackContainerBuilder createByExample(String methodName, String exampleRequest, String exampleResponse,
    RestLangPackBuilderIface.ContentType contentType, String description, String rootRestPath) {
    // contentType becomes the response content type only, with response code -1 and no request
    // body or headers.
    return createByExample(methodName, description, rootRestPath,
      exampleRequest, null, null, null, -1, contentType, exampleResponse, null);
  }

  /**
   *
   * @param methodName
   * @param description
   * @param rootRestPath
   * @param requestUrl
   * @param requestContentType
   * @param requestBody
   * @param requestHeaders
   * @param responseCode
   * @param responseContentType
   * @param responseBody
   * @param responseHeaders
   */
  @Override
  public RestLangPackContainerBuilder createByExample(String methodName, String description, String rootRestPath,
             String requestUrl, RestLangPackBuilderIface.ContentType requestContentType, String requestBody, Map<String, String> requestHeaders,
             int responseCode,
             RestLangPackBuilderIface.ContentType responseContentType,
             String responseBody, Map<String, String> responseHeaders)
  {
    // Forwards every field unchanged to the synchronized add.
    return add(methodName, description, rootRestPath, requestUrl, requestContentType, requestBody, requestHeaders,
      responseCode,responseContentType, responseBody, responseHeaders);
  }

  /**
   * JSON, FORM and TEXT map to their media type strings; any other value gives null.
   */
  private String convertContentType(ContentType type) {
    switch(type) {
      case JSON:
        return "application/json";
      case FORM:
        return "application/x-www-form-urlencoded";
      case TEXT:
        return "text/plain";
      default:
        return null;
    }
  }

}
