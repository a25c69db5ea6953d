/*
 * Serializer registered under the name kotlin.UShort that converts between z37 values and shorts.
 * Deserializing reads a value through decoder.A(DESCRIPTOR), passes it through z37.b and wraps the
 * result with z37.a; serializing unwraps with f() and writes the short through
 * encoder.y(DESCRIPTOR).
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final SerialDescriptor DESCRIPTOR = b93.a("kotlin.UShort", BuiltinSerializersKt.D(qd6.a));

    @Override
    public Object deserialize(Decoder decoder) {
        return z37.a(decodeShort(decoder));
    }

    public short decodeShort(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return z37.b(decoder.A(getDescriptor()).E());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    /**
     * Any object that is not a z37 fails here with a ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodeShort(encoder, ((z37) obj).f());
    }

    public void encodeShort(Encoder encoder, short s) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.y(getDescriptor()).i(s);
    }
}
