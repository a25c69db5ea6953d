/*
 * Jackson type serializer that reports its type id property name through b() and the
 * EXTERNAL_PROPERTY inclusion style through c().
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

/**
 * TypeSerializer implementation for {@link JsonTypeInfo.As#EXTERNAL_PROPERTY}
 */
public class ExternalPropertyTypeSerializer extends g27
{
    public final String typeIdPropertyName;

    public ExternalPropertyTypeSerializer(SerializerConfig config, BeanProperty property, String typePropertyName)
    {
        super(config, property);
        typeIdPropertyName = typePropertyName;
    }

    @Override
    public String b() { return typeIdPropertyName; }

    @Override
    public JsonTypeInfo.As c() { return JsonTypeInfo.As.EXTERNAL_PROPERTY; }

    @Override
    public ExternalPropertyTypeSerializer a(BeanProperty prop)
    {
        // Compares by reference with the inherited b, so an identical property reuses this
        // instance, while any other property gets a new serializer built from the inherited a and
        // the same type id property name.
        if (b == prop) { return this; }
        return new ExternalPropertyTypeSerializer(a, prop, typeIdPropertyName);
    }
}
