/*
 * Records where an address came from, giving each source a fixed integer code, and converts
 * constants to and from those codes for kotlinx.serialization. ValueLookup builds the code lookup
 * once, and its Serializer reads and writes the code.
 */
package apiv3.gen.listing.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AddressProvenance(val code: Int) {
  UNDEFINED(0),
  REALTYTRAC_ASSESSOR(1),
  REALTYTRAC_RECORDER(2),
  MLS_FUZZY(3),
  ADDRESS_OVERRIDE_RULE(4),
  DEDUPLICATION(5);


  companion object

  object ValueLookup {
    /**
     * The codes are distinct, so associateBy keeps exactly one constant for each code from 0
     * through 5.
     */
    val valuesByCode: Map<Int, AddressProvenance> =
        AddressProvenance.values().associateBy(AddressProvenance::code)

    /**
     * Reads and writes a constant by its numeric code.
     */
    object Serializer : KSerializer<AddressProvenance?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
          serialName = "StringDescriptor",
          kind = PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): AddressProvenance? {
        var value: AddressProvenance? = null

        try {
          val code = decoder.decodeInt()
          value = valuesByCode[code]
        } catch (nfe: NumberFormatException) {
        }


        return value
      }

      // A null value writes nothing to the encoder, while a non-null value writes its code, so
      // DEDUPLICATION is written as 5.
      fun writeValue(encoder: Encoder, value: AddressProvenance?) {
        if (value != null)
          encoder.encodeInt(value.code)
      }

      override fun serialize(encoder: Encoder, value: AddressProvenance?) = writeValue(encoder, value)
    }
  }
}
