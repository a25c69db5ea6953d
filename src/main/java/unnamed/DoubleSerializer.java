/*
 * Serializes nullable doubles with kotlinx.serialization as a primitive DOUBLE, through the shared
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes nullable doubles: decoding failures yield null, and null values are encoded as null.
 */
public final class DoubleSerializer implements KSerializer {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        // Builds the descriptor anew on each call, with the same serial name and kind every time.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("apiv3.serializers.DoubleSerializer", PrimitiveKind.DOUBLE.INSTANCE);
    }

    public void encodeValue(Encoder encoder, Double value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is written as an explicit null.
        if (value != null) {
            encoder.encodeDouble(value.doubleValue());
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public Double deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any exception thrown while decoding, such as one for a non-numeric value, is swallowed
        // and returned as null instead of being propagated.
        try {
            return decoder.decodeDouble();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a Double fails this cast with ClassCastException; null passes the
        // cast and is encoded as null.
        encodeValue(encoder, (Double) value);
    }
}
