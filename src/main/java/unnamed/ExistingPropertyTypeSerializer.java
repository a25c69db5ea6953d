/*
 * Serializes a type id that is carried by a property the object already has, rather than by a
 * property added by the serializer.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class ExistingPropertyTypeSerializer extends PropertyTypeSerializer
{
    public ExistingPropertyTypeSerializer(SerializerConfig config, BeanProperty property, String s)
    {
        super(config, property, s);
    }

    @Override
    public JsonTypeInfo.As getTypeInclusion()
    {
        return JsonTypeInfo.As.EXISTING_PROPERTY;
    }

    @Override
    public ExistingPropertyTypeSerializer withProperty(BeanProperty property)
    {
        // An identical property returns this serializer, and any other property yields a copy that
        // keeps config and propertyName.
        return this.property == property ? this : new ExistingPropertyTypeSerializer(config, property, propertyName);
    }
}
