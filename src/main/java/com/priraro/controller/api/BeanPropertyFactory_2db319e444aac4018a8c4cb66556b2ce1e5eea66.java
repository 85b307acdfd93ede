package com.priraro.controller.api;

import com.priraro.model.beans.BeanFactory;
import com.priraro.model.beans.BeanImplementation;
import com.priraro.model.beans.ObjectFactory;
import com.priraro.model.beans.ObjectProxyCallback;
import com.priraro.model.beans.spi.AbstractObjectFactory;
import com.priraro.model.beans.spi.PropertyContainer;
import com.priraro.model.beans.spi.PropertyContainerObjectProperty;
import com.priraro.model.reflection.Type;

import javax.annotation.Generated;

@BeanFactory(BeanProperty.class)
@Generated(value = "com.priraro.beans.codegen.propertycontainer.PropertyContainerObjectFactoryGenerator", date = "2014-10-27T20:28Z")
class BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66 extends AbstractObjectFactory
{
  static final Type<BeanProperty> type = Type.from(BeanProperty.class);

  @Generated(value = "com.priraro.beans.codegen.propertycontainer.PropertyContainerImplGenerator", date = "2014-10-27T20:28Z")
  @BeanImplementation(BeanProperty.class)
  private static class Impl implements BeanProperty
  {
    PropertyContainer values;

    public Impl()
    {
      init();
    }

    public Impl(PropertyContainer container)
    {
      init(container);
    }

    public BeanType getBeanType()
    {
      return (BeanType) values.get("beanType");
    }

    public String getName()
    {
      return (String) values.get("name");
    }

    private void init()
    {
      init(new PropertyContainer(ObjectFactory.get(BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.type)));
    }

    private void init(PropertyContainer values)
    {
      this.values = values;
    }
  }

  @Generated(value = "com.priraro.beans.codegen.propertycontainer.PropertyContainerProxyGenerator", date = "2014-10-27T20:28Z")
  @BeanImplementation(BeanProperty.class)
  private static class Proxy implements BeanProperty
  {
    final ObjectProxyCallback callback;
    private final BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66 factory;

    public Proxy(ObjectProxyCallback callback, BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66 factory)
    {
      this.callback = callback;
      this.factory = factory;
    }

    public BeanType getBeanType()
    {
      return (BeanType) callback.onPropertyInvoked(this, "beanType", factory.getProperty("beanType").getType());
    }

    public String getName()
    {
      return (String) callback.onPropertyInvoked(this, "name", factory.getProperty("name").getType());
    }
  }

  @Generated(value = "com.priraro.beans.codegen.propertycontainer.PropertyContainerObjectPropertyGenerator", date = "2014-10-27T20:28Z")
  private static class Property extends PropertyContainerObjectProperty
  {
    public Property(String name, String description, boolean required, String getterName, String setterName) throws NoSuchMethodException
    {
      super(name, description, required, BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.type, getterName, setterName);
    }

    protected PropertyContainer getContainer(Object object)
    {
      return ((BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Impl)object).values;
    }

    protected boolean hasContainer(Object object)
    {
      return object instanceof BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Impl;
    }
  }

  public BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66() throws NoSuchMethodException
  {
    super("A bean version of the meta data about a bean property.",
        new Property("beanType", null, false, "getBeanType", null),
        new Property("name", null, false, "getName", null)
    );
  }

  public Type<BeanProperty> getType()
  {
    return type;
  }

  public Object create()
  {
    return new BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Impl(new PropertyContainer(this));
  }

  @Override
  public boolean supportsProxies()
  {
    return true;
  }

  @Override
  public Object createProxy(ObjectProxyCallback callback)
  {
    return new BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Proxy(callback, this);
  }

  @Override
  public ObjectProxyCallback getProxyCallback(Object object)
  {
    if (!(object instanceof BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Proxy))
    {
      throw new IllegalArgumentException("Argument is not a proxy");
    }

    return ((BeanPropertyFactory_2db319e444aac4018a8c4cb66556b2ce1e5eea66.Proxy)object).callback;
  }

}
