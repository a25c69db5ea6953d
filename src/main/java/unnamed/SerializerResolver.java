/*
 * Abstract resolver for Jackson type serializers. The with methods return a resolver built with
 * the given settings, and the find and modify methods pick or adjust a type serializer for a
 * JavaType.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;

public abstract class SerializerResolver {

   public abstract SerializerResolver withCustomizer(ResolverSettings customizer);

   public abstract SerializerResolver withSubtypes(ResolverSettings subtypeResolver);

   public abstract TypeSerializer findSerializer(SerializerProvider provider, JavaType type);

   public abstract TypeSerializer modifySerializer(SerializerProvider provider, JavaType type, TypeSerializer baseSerializer);

   public abstract TypeSerializerBase findTypeSerializer(
           SerializationConfig config, JavaType type);
}
