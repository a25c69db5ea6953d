/*
 * Serializes a collection by encoding each element with the given element serializer. On decode,
 * each element is read by its index and handed to insertElement. Subclasses supply the descriptor,
 * insertElement, and the element count and iterator used when encoding.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

internal sealed class CollectionSerializerBase<Element, Collection, Builder>(
    private val serializer: KSerializer<Element>
) : BaseCollectionSerializer<Element, Collection, Builder>() {

    final override fun readAllElements(
        decoder: CompositeDecoder,
        builder: Builder,
        startIndex: Int,
        size: Int
    ) {
        // A negative size means the element count was not given up front, which this bulk read
        // cannot handle.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        // Indices run from startIndex: with startIndex 2 and size 3, elements 2, 3 and 4 are read.
        for (index in 0 until size)
            readElement(decoder, startIndex + index, builder, checkIndex = false)
    }

    /**
     * checkIndex is not used here; the element is decoded at the given index and passed straight
     * to insertElement.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        insertElement(builder, index, decoder.decodeSerializableElement(descriptor, index, serializer))
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = elementCount(value)
        val desc = descriptor
        // The count is given to beginCollection before iterating, so elementIterator must yield at
        // least that many elements, or iterator.next() throws.
        val composite = encoder.beginCollection(desc, size)
        val iterator = elementIterator(value)
        for (index in 0 until size)
            composite.encodeSerializableElement(descriptor, index, serializer, iterator.next())
        composite.endStructure(desc)
    }

    abstract override val descriptor: SerialDescriptor
    abstract fun insertElement(builder: Builder, index: Int, element: Element)
}
