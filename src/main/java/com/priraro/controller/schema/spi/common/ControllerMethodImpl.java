/*
 * Immutable description of one controller method, filled in through a Builder whose build() both
 * creates the method and registers it with the owning ControllerSchemaImpl.Builder. Values are
 * taken from the builder once, and params are copied with List.copyOf, so param() calls made after
 * build() do not change a method already built. Calling build() twice adds two methods to the
 * schema.
 */
package com.priraro.controller.schema.spi.common;

import com.priraro.controller.schema.spi.ControllerParam;

import java.util.ArrayList;
import java.util.List;

/** A controller method: HTTP method, name, path, return type, media types and params. */
public class ControllerMethodImpl {
  /**
   * HTTP verb, such as "GET" or "POST" as the tests read it.
   */
  private final String method;
  private final String name;
  private final String description;
  private final String path;
  private final String originalName;
  private final String returnType;
  /**
   * "List" when the method returns a list, with returnType then holding the element type; null
   * otherwise.
   */
  private final String genericReturnType;
  /**
   * Request URL whose query values are replaced by {name} placeholders, e.g.
   * "...?from={from}&to={to}".
   */
  private final String httpRequestTemplate;
  private final String consumes;
  private final String produces;
  private final List<ControllerParam> params;

  private ControllerMethodImpl(Builder b) {
    method = b.method;
    name = b.name;
    description = b.description;
    path = b.path;
    originalName = b.originalName;
    returnType = b.returnType;
    genericReturnType = b.genericReturnType;
    httpRequestTemplate = b.httpRequestTemplate;
    consumes = b.consumes;
    produces = b.produces;
    // List.copyOf gives an unmodifiable list and throws NullPointerException if param(null) was
    // called on the builder.
    params = List.copyOf(b.params);
  }

  /** build() of the returned builder adds the method to schemaBuilder. */
  public static Builder getBuilder(ControllerSchemaImpl.Builder schemaBuilder) {
    return new Builder(schemaBuilder);
  }

  public String getMethod() {
    return method;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getPath() {
    return path;
  }

  public String getOriginalName() {
    return originalName;
  }

  public String getReturnType() {
    return returnType;
  }

  public String getGenericReturnType() {
    return genericReturnType;
  }

  public String getHttpRequestTemplate() {
    return httpRequestTemplate;
  }

  public String getConsumes() {
    return consumes;
  }

  public String getProduces() {
    return produces;
  }

  public List<ControllerParam> getParams() {
    return params;
  }

  public static class Builder {
    /**
     * The schema builder that build() registers into; a method is not part of its schema until
     * build() runs.
     */
    private final ControllerSchemaImpl.Builder schemaBuilder;
    private String method;
    private String name;
    private String description;
    private String path;
    private String originalName;
    private String returnType;
    private String genericReturnType;
    private String httpRequestTemplate;
    private String consumes;
    private String produces;
    private final List<ControllerParam> params = new ArrayList<>();

    private Builder(ControllerSchemaImpl.Builder schemaBuilder) {
      this.schemaBuilder = schemaBuilder;
    }

    public Builder method(String method) {
      this.method = method;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder path(String path) {
      this.path = path;
      return this;
    }

    public Builder originalName(String originalName) {
      this.originalName = originalName;
      return this;
    }

    public Builder returnType(String returnType) {
      this.returnType = returnType;
      return this;
    }

    public Builder genericReturnType(String genericReturnType) {
      this.genericReturnType = genericReturnType;
      return this;
    }

    public Builder httpRequestTemplate(String httpRequestTemplate) {
      this.httpRequestTemplate = httpRequestTemplate;
      return this;
    }

    public Builder consumes(String consumes) {
      this.consumes = consumes;
      return this;
    }

    public Builder produces(String produces) {
      this.produces = produces;
      return this;
    }

    /**
     * Params keep the order of the param() calls, and that order is what getParams returns.
     */
    public Builder param(ControllerParam param) {
      params.add(param);
      return this;
    }

    /**
     * Registering before returning means a schema built afterwards includes this method; a schema
     * built earlier does not, because ControllerSchemaImpl.build copies the method list.
     */
    public ControllerMethodImpl build() {
      ControllerMethodImpl built = new ControllerMethodImpl(this);
      schemaBuilder.method(built);
      return built;
    }
  }
}
