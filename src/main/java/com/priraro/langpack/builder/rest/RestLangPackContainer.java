/*
 * Holds the lang-pack data for one REST controller on top of the basic container. The public
 * constructor keeps the shared schema builder and sets the interface class name to the controller
 * name. clone goes through the copy constructor.
 */
package com.priraro.langpack.builder.rest;

import com.priraro.controller.schema.spi.common.ControllerSchemaImpl;
import com.priraro.i18n.PlatformLogMessages;
import com.priraro.langpack.common.BasicLangPackContainer;

public class RestLangPackContainer extends BasicLangPackContainer {
  public static class Lazy {
    public static final LogMessages LOG = PlatformLogMessages.get(LogMessages.class);
  }

  RestLangPackContainer() {
  }

  RestLangPackContainer(RestLangPackContainer another) {
    super(another);
  }

  public RestLangPackContainer(String controllerName, ControllerSchemaImpl.Builder controllerSchemaBuilder) {
    this.controllerSchemaBuilder = controllerSchemaBuilder;
    controllerSchemaBuilder.interfaceClassName(controllerName);
  }

  @Override
  public RestLangPackContainer clone() {
    return new RestLangPackContainer(this);
  }
}
