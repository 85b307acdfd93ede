/*
 * Entry points for feeding examples to a REST builder, ranging from a URL alone to a full request
 * and response pair with headers, content types and a status code. The forms that take arguments
 * return the builder so that calls chain, as the tests do. The no-argument form returns an entry
 * to fill in step by step.
 */
package com.priraro.langpack.builder.rest;

import java.io.IOException;
import java.util.Map;

/** The ways to hand example requests and responses to a REST builder. */
public interface RestLangPackBuilderIface {
  /**
   * A null ContentType lets the body decide; JsonSchemaReader.isJson then treats a body starting
   * with "{" or "[" as JSON.
   */
  enum ContentType { JSON, FORM, TEXT }

  RestLangPackContainerEntry createByExample();

  /**
   * Unlike the forms that are given a response body, this form declares IOException.
   */
  RestLangPackBuilderIface createByExample(String request) throws IOException;

  String getRequestToResponse(String request) throws IOException;

  RestLangPackBuilderIface createByExample(String exampleRequest, String exampleResponse);

  RestLangPackBuilderIface createByExample(String methodName, String exampleRequest, String exampleResponse);

  RestLangPackBuilderIface createByExample(String methodName, String exampleRequest, String exampleResponse,
    ContentType contentType, String description, String rootRestPath);

  RestLangPackBuilderIface createByExample(String methodName, String description, String rootRestPath,
    String requestUrl, ContentType requestContentType, String requestBody, Map<String, String> requestHeaders,
    int responseCode, ContentType responseContentType, String responseBody, Map<String, String> responseHeaders);
}
