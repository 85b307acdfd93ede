package com.priraro.langpack.builder.rest;

import com.priraro.langpack.builder.rest.RestLangPackBuilderIface.ContentType;

import java.util.Map;

/** One example, given step by step; add() hands it to the builder. */
public interface RestLangPackContainerEntry {
  RestLangPackContainerEntry method(String name, String description, String rootRestPath);

  RestLangPackContainerEntry request(String url, ContentType contentType, String body, Map<String, String> headers);

  RestLangPackContainerEntry response(int code, ContentType contentType, String body, Map<String, String> headers);

  RestLangPackContainerBuilder add();
}
