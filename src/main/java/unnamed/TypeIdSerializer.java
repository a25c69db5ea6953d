/*
 * Abstract type-id writer built on Jackson. createTypeId builds a WritableTypeId for a value and a
 * start token and stores in field e the Inclusion matching getInclusion. For the property-based
 * styles it also stores getPropertyName in field d. Two variants add a class or an explicit id to
 * that result, and subclasses supply the inclusion, the property name and the prefix and suffix
 * writing.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

public abstract class TypeIdSerializer
{
    public WritableTypeId createTypeId(final Object value, final JsonToken jsonToken) {
        final WritableTypeId writableTypeId = new WritableTypeId(value, jsonToken);
        switch (this.getInclusion()) {
            default: {
                cb7.c();
                break;
            }
            // Wrapper styles need no property name, so field d is left as the constructor set it.
            case WRAPPER_OBJECT: {
                writableTypeId.e = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                break;
            }
            case WRAPPER_ARRAY: {
                writableTypeId.e = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                break;
            }
            // EXTERNAL_PROPERTY maps to PARENT_PROPERTY and, like the two cases below, records the
            // property name.
            case EXTERNAL_PROPERTY: {
                writableTypeId.e = WritableTypeId.Inclusion.PARENT_PROPERTY;
                writableTypeId.d = this.getPropertyName();
                break;
            }
            case PROPERTY: {
                writableTypeId.e = WritableTypeId.Inclusion.METADATA_PROPERTY;
                writableTypeId.d = this.getPropertyName();
                break;
            }
            // EXISTING_PROPERTY maps to PAYLOAD_PROPERTY.
            case EXISTING_PROPERTY: {
                writableTypeId.e = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                writableTypeId.d = this.getPropertyName();
                break;
            }
        }
        return writableTypeId;
    }
    
    public WritableTypeId createTypeIdWithClass(final Object value, final Class<?> clazz, final JsonToken jsonToken) {
        final WritableTypeId typeId = this.createTypeId(value, jsonToken);
        // The class goes into field b after the inclusion setup, so the choices made by
        // createTypeId are kept.
        typeId.b = clazz;
        return typeId;
    }
    
    public WritableTypeId createTypeIdWithValue(final Object value, final JsonToken jsonToken, final Object id) {
        final WritableTypeId typeId = this.createTypeId(value, jsonToken);
        // The explicit id goes into field c of the newly built type id.
        typeId.c = id;
        return typeId;
    }
    
    public abstract TypeIdSerializer forProperty(final BeanProperty property);
    
    public abstract JsonTypeInfo.As getInclusion();
    
    public abstract String getPropertyName();
    
    public abstract WritableTypeId writeTypePrefix(final JsonGenerator generator, final WritableTypeId typeId);
    
    public abstract WritableTypeId writeTypeSuffix(final JsonGenerator generator, final WritableTypeId typeId);
}
