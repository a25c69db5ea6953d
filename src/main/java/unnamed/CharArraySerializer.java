/*
 * Serializes char arrays with kotlinx.serialization by filling in the base class's collection
 * hooks. The Object-typed overrides cast to char[] or CharArrayBuilder and forward to the typed
 * helpers below. Encoding writes each char as an indexed element. Decoding appends each decoded
 * char to a builder made from an existing array, and empty() supplies a zero-length array.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class CharArraySerializer extends KSerializerBase {

    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(BuiltinSerializersKt.serializer(CharArrayDescriptorSource.INSTANCE));
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((char[]) obj);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (CharArrayBuilder) builder, checkIndex);
    }

    @Override
    public Object toBuilder(Object obj) {
        return createBuilder((char[]) obj);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        writeElements(encoder, (char[]) content, size);
    }

    public int sizeOf(char[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public char[] empty() {
        return new char[0];
    }

    /**
     * The char is appended and not stored at index, so elements must be decoded in index order for
     * the array to come out in the same order.
     */
    public void readElement(CompositeDecoder decoder, int index, CharArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(decoder.decodeCharElement(getDescriptor(), index));
    }

    public CharArrayBuilder createBuilder(char[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new CharArrayBuilder(array);
    }

    /**
     * Writes the first size chars as elements 0 to size - 1. A size above content.length throws
     * ArrayIndexOutOfBoundsException partway through the loop.
     */
    public void writeElements(CompositeEncoder encoder, char[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int i = 0; i < size; i++) {
            encoder.encodeCharElement(getDescriptor(), i, content[i]);
        }
    }
}
