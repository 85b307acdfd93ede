package com.priraro.controller.schema.spi;

/** A parameter of a controller method: its name, where it is sent (style) and its type. */
public class ControllerParam {
  public enum STYLE { TEMPLATE, QUERY, FORM, HEADER, PLAIN }

  private final String name;
  private final STYLE style;
  private final String type;

  public ControllerParam(String name, STYLE style, String type) {
    this.name = name;
    this.style = style;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public STYLE getStyle() {
    return style;
  }

  public String getType() {
    return type;
  }
}
