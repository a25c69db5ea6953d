/*
 * Serializes UInt values inline over the built-in Int serializer. serialize encodes the int from
 * f() through encodeInline, and deserialize decodes an int through decodeInline and passes it
 * through UInt.b and then UInt.a.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UIntSerializer implements KSerializer {
   public static final UIntSerializer INSTANCE = new UIntSerializer();
   /**
    * The serial name kotlin.UInt together with the Int descriptor marks an inline wrapper whose
    * encoded form is a single int.
    */
   public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));

   public int a(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return UInt.b(decoder.decodeInline(this.getDescriptor()).decodeInt());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void b(Encoder encoder, int value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeInline(this.getDescriptor()).encodeInt(value);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // A value that is not a UInt fails the cast with ClassCastException.
      this.b(encoder, ((UInt)value).f());
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return UInt.a(this.a(decoder));
   }
}
