package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.util.NameTransformer;

/**
 * Base class for value serializers.
 */
public abstract class TypeSerializer {

    /**
     * @return Type that this serializer handles, or null if not known
     */
    public abstract Class getBaseType();

    public boolean isEmbedded() {
        return false;
    }

    public boolean isTyped() {
        return false;
    }

    /**
     * The default ignores the transformer and returns this same instance.
     */
    public TypeSerializer withTransformer(NameTransformer transformer) {
        return this;
    }

    /**
     * Fallback for serialization with type information: reports that type id
     * handling is not implemented for this serializer.
     */
    public void writeTypePrefix(Object value, JsonGenerator g, SerializerProvider provider, TypeInfoSerializer idMeta) {
        // Uses the runtime class of value when the base type is unknown, so value must then be
        // non-null.
        Class<?> cls = getBaseType();
        if (cls == null)
            cls = value.getClass();
        // Never writes a prefix; it always reports a bad definition through the provider.
        provider.reportBadDefinition(cls, String.format("Type id handling not implemented for type %s (by serializer of type %s)", cls.getName(), getClass().getName()));
    }

    public abstract void writeSuffix(Object value, JsonGenerator g, SerializerProvider provider);

    public static abstract class TypeSerializerBase
            extends TypeSerializer
    {
    }

    /**
     * Whether the given value counts as empty; by default only null does.
     */
    public boolean isEmpty(SerializerProvider provider, Object value) {
        return (value == null);
    }
}
