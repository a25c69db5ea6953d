/*
 * Serializer for a nullable list of strings that also accepts a lone string. deserialize first
 * reads a nullable list of StringElementSerializer elements. If that throws, it reads a single
 * string and wraps it in a list, returning null when that also fails. serialize writes null as an
 * empty list, so a null value comes back as an empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringListSerializer implements KSerializer {
    public static final StringListSerializer INSTANCE = new StringListSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("apiv3.serializers.StringListSerializerNullable", PrimitiveKind.STRING.INSTANCE);

    @Override
    public List deserialize(Decoder decoder) {
        List singleStringList;
        List result;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            result = (List) decoder.decodeSerializableValue(BuiltinSerializersKt.getNullable(BuiltinSerializersKt.ListSerializer(StringElementSerializer.INSTANCE)));
        } catch (Exception e) {
            // Fall back to a single plain string wrapped in a list
            try {
                // A lone string such as "a" in place of a list yields a one-element list holding
                // "a".
                singleStringList = CollectionsKt.listOf(decoder.decodeString());
            } catch (Exception e1) {
                // A failure here is swallowed, so input that is neither a list nor a string yields
                // null rather than an exception.
                singleStringList = null;
            }
            result = singleStringList;
        }
        return result;
    }

    public void serialize(Encoder encoder, List list) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Substituting an empty list means the nullable serializer never receives null from this
        // method.
        encoder.encodeSerializableValue((KSerializer) BuiltinSerializersKt.getNullable(BuiltinSerializersKt.ListSerializer(StringElementSerializer.INSTANCE)), list == null ? CollectionsKt.emptyList() : list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Bridge for the untyped KSerializer signature; a non-List argument fails the cast with
        // ClassCastException.
        serialize(encoder, (List) o);
    }
}
