/*
 * Maps deal states to integer codes and supplies a serializer that reads and writes those codes,
 * turning unmatched codes into null.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealStatus(val value: Int) {
  OPEN(0),
  ARCHIVED(1),
  DELETED(2),
  ;
  companion object

  object ValueLookup {
    /**
     * Built from every constant, so code 1 looks up ARCHIVED and a code not listed, such as 3,
     * finds no entry.
     */
    val valueMap = values().associateBy(DealStatus::value)

    object StatusSerializer : KSerializer<DealStatus?> {
      override fun deserialize(decoder: Decoder): DealStatus? {
        var status: DealStatus? = null
        try {
            val l = decoder.decodeInt()
            // An unmatched integer gives null from the map lookup rather than an exception.
            status = valueMap[l]
        }
        catch (e: NumberFormatException) { }
        return status
      }

      fun encodeStatus(encoder: Encoder, status: DealStatus?) {
        // A null status writes nothing to the encoder.
        if (status != null) {
            encoder.encodeInt(status.value)
        }
      }

      override val descriptor: SerialDescriptor
          get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: DealStatus?) = encodeStatus(encoder, value)
    }
  }
}
