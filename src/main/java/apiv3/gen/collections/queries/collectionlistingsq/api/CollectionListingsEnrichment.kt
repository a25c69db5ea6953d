/*
 * Lists the extra data a collection-listings query can ask for, each with a fixed integer code.
 * ValueLookup builds a code-to-constant map once from values(), and CodeSerializer reads and
 * writes through it, so the codes, not the constant names or order, are the wire form.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionListingsEnrichment(val value: Int) {
  VIEWED_BY(0),
  FAVORITED_BY(1),
  NOT_INTERESTED_BY(2);
  companion object
  internal object ValueLookup {
    internal val valuesByCode: Map<Int, CollectionListingsEnrichment> = values().associateBy { it.value }
    // Encodes the enum as its integer code; unknown codes decode to null
    internal object CodeSerializer : KSerializer<CollectionListingsEnrichment?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      /**
       * A null value writes nothing at all.
       */
      override fun serialize(encoder: Encoder, value: CollectionListingsEnrichment?) {
        value?.let {
          encoder.encodeInt(it.value)
        }
      }

      override fun deserialize(decoder: Decoder): CollectionListingsEnrichment? {
        return try {
          val coreValue = decoder.decodeInt()
          // A code with no constant, such as 5, gives null; a code of 1 gives FAVORITED_BY.
          valuesByCode[coreValue]
        } catch (e: NumberFormatException) {
          null
        }
      }
    }
  }
}
