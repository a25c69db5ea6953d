/*
 * Serializer for float[] built on KSerializerBase. The untyped overrides cast their arguments and
 * delegate to typed helpers that size, build, read and write arrays. One shared instance is
 * exposed as INSTANCE.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FloatArraySerializer extends KSerializerBase {
  public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

  public FloatArraySerializer() {
    super(BuiltinSerializersKt.A(FloatCompanionObject.a));
  }

  public int sizeOf(float[] fArr) {
    Intrinsics.h(fArr, "<this>");
    return fArr.length;
  }

  @Override
  public float[] empty() {
    // Returns a new zero-length array on each call.
    return new float[0];
  }

  public void readInto(CompositeDecoder decoder, int index, FloatArrayBuilder builder, boolean checkIndex) {
    Intrinsics.h(decoder, "decoder");
    Intrinsics.h(builder, "builder");
    builder.e(decoder.G(getDescriptor(), index));
  }

  public FloatArrayBuilder builderOf(float[] fArr) {
    Intrinsics.h(fArr, "<this>");
    return new FloatArrayBuilder(fArr);
  }

  public void writeFloats(CompositeEncoder encoder, float[] content, int size) {
    Intrinsics.h(encoder, "encoder");
    Intrinsics.h(content, "content");
    // Writes only the first size elements, at indices 0 to size − 1. A size larger than
    // content.length throws ArrayIndexOutOfBoundsException; for example, size 3 with a two-element
    // array fails at i = 2.
    for (int i = 0; i < size; i++) {
      encoder.l(getDescriptor(), i, content[i]);
    }
  }

  @Override
  public int collectionSize(Object obj) {
    return sizeOf((float[]) obj);
  }

  @Override
  public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
    readInto(decoder, index, (FloatArrayBuilder) builder, checkIndex);
  }

  @Override
  public Object toBuilder(Object obj) {
    return builderOf((float[]) obj);
  }

  @Override
  public void serializeContent(CompositeEncoder encoder, Object obj, int size) {
    writeFloats(encoder, (float[]) obj, size);
  }
}
