/*
 * Collects one example step by step (method name, description and root path, then request, then
 * response). On add() it passes all of the values to the eleven-argument createByExample of the
 * owning builder and returns the result. Nothing is checked while values are collected. A step
 * that is never called leaves its fields null, and a step called twice keeps the values of the
 * last call.
 */
package com.priraro.langpack.builder.rest;

import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;

import java.util.Map;

public class RestExampleBuilder implements RestLangPackContainerEntry {
  private final RestLangPackContainerBuilder builder;
  private String methodName;
  private String description;
  private String rootRestPath;
  private String requestUrl;
  private ContentType requestContentType;
  private String requestBody;
  private Map<String, String> requestHeaders;
  /**
   * Stays 0 unless response() is called.
   */
  private int responseCode;
  private ContentType responseContentType;
  private String responseBody;
  private Map<String, String> responseHeaders;

  public RestExampleBuilder(RestLangPackContainerBuilder builder) {
    this.builder = builder;
  }

  @Override
  public RestLangPackContainerEntry method(String name, String description, String rootRestPath) {
    this.methodName = name;
    this.description = description;
    this.rootRestPath = rootRestPath;
    return this;
  }

  @Override
  public RestLangPackContainerEntry request(String url, ContentType contentType, String body, Map<String, String> headers) {
    this.requestUrl = url;
    this.requestContentType = contentType;
    this.requestBody = body;
    this.requestHeaders = headers;
    return this;
  }

  @Override
  public RestLangPackContainerEntry response(int code, ContentType contentType, String body, Map<String, String> headers) {
    this.responseCode = code;
    this.responseContentType = contentType;
    this.responseBody = body;
    this.responseHeaders = headers;
    return this;
  }

  @Override
  public RestLangPackContainerBuilder add() {
    // add() can be called more than once; each call hands the same stored values to the builder
    // again.
    return builder.createByExample(methodName, description, rootRestPath, requestUrl, requestContentType, requestBody,
      requestHeaders, responseCode, responseContentType, responseBody, responseHeaders);
  }
}
