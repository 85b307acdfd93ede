/*
 * Builds a REST language pack from one example and prints it: the controller interface, then each
 * method with its HTTP verb, name, path, return type, media types and params, then each attribute
 * schema with its attributes. main reads the sample response from a file when a second argument is
 * given; otherwise it passes only the URL to the one-argument createByExample. The container is
 * built only after the example is added, and describe turns each attribute type into a short
 * display name.
 */
import com.priraro.attributes.api.AttributeSchemaBuilder;
import com.priraro.attributes.api.AttributeType;
import com.priraro.controller.schema.spi.ControllerParam;
import com.priraro.controller.schema.spi.common.ControllerMethodImpl;
import com.priraro.controller.schema.spi.common.ControllerSchemaImpl;
import com.priraro.langpack.builder.rest.RestLangPackContainer;
import com.priraro.langpack.builder.rest.RestLangPackContainerBuilder;
import com.priraro.langpack.builder.rest.parser.KnownAttributeType;

import java.nio.file.Files;
import java.nio.file.Path;

/** Usage: RestExample URL [file with a sample response]; without the file the URL is fetched. */
public class RestExample {
  public static void main(String[] args) throws Exception {
    RestLangPackContainerBuilder builder = RestLangPackContainerBuilder.getBuilder("Example");
    // The URL in args[0] is required; a second argument names a file whose whole content is used
    // as the sample response body.
    if (args.length > 1) {
      builder.createByExample(args[0], Files.readString(Path.of(args[1])));
    } else {
      builder.createByExample(args[0]);
    }
    RestLangPackContainer container = builder.build();

    ControllerSchemaImpl controller = container.getControllerSchema();
    System.out.println("interface " + controller.getInterfaceClassName());
    for (ControllerMethodImpl m : controller.getMethods()) {
      // A list response prints as "List<UsersResponse>", because the generic type holds "List" and
      // the return type holds the element type, as the tests show; any other method prints its
      // return type alone.
      String returnType = m.getGenericReturnType() == null ? m.getReturnType()
        : m.getGenericReturnType() + "<" + m.getReturnType() + ">";
      System.out.println("  " + m.getMethod() + " " + m.getName() + " " + m.getPath() + " -> " + returnType
        + " consumes=" + m.getConsumes() + " produces=" + m.getProduces());
      for (ControllerParam p : m.getParams()) {
        System.out.println("    param " + p.getName() + " " + p.getStyle() + " " + p.getType());
      }
    }
    for (AttributeSchemaBuilder schema : container.getSchemaMap().values()) {
      System.out.println("schema " + schema.getName());
      schema.getAttributes().forEach((name, type) -> System.out.println("  " + name + ": " + describe(type)));
    }
  }

  /**
   * An object or a list of objects shows its schema name, and a plain value shows its Java simple
   * name; a type with a component type is wrapped as List<...>, so [1,2] shows "List<Integer>" and
   * a list of objects under key "items" shows "List<Items>".
   */
  static String describe(AttributeType type) {
    String schemaName = type instanceof KnownAttributeType ? ((KnownAttributeType) type).getSchemaName() : null;
    if (type.getComponentType() == null) {
      return schemaName != null ? schemaName : type.getJavaType().getSimpleName();
    }
    return "List<" + (schemaName != null ? schemaName : type.getComponentType().getSimpleName()) + ">";
  }
}
