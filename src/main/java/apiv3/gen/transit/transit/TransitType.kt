/*
 * Maps each transit mode to an integer code and converts it for kotlinx.serialization. The nested
 * Serializer writes a mode as its code and reads a code back through the lookup map, so an unknown
 * code decodes to null.
 */
package apiv3.gen.transit.transit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransitType(val code: Int) {
  SUBWAY(0),
  BUS(1);

  object Lookup {
    /**
     * Built once from every entry, keyed by code, so 1 finds BUS.
     */
    private val codeMap = values().associateBy(TransitType::code);

    public fun getByCode() = codeMap

          object Serializer : KSerializer<TransitType?> {
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): TransitType? {
            return try {
                getByCode()[decoder.decodeInt()]
            } catch (e: NumberFormatException){
                null
            }
        }

        override fun serialize(encoder: Encoder, value: TransitType?) {
            // A null value writes nothing.
            value?.let { encoder.encodeInt(it.code) }
        }
    }


  }

      companion object
}
