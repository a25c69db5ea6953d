/*
 * Maps each kind of listing change to a fixed integer code and converts between the two for
 * kotlinx.serialization. Encoding writes an entry's code. Decoding looks the integer up in a map
 * that is built once from all entries.
 */
package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Codes run from 0 to 5 and are unique, so the lookup map holds exactly one entry per integer.
 */
enum class ChangeInfoType(private val code: Int) {
    PRICE_INCREASE(0),
    PRICE_DECREASE(1),
    TO_STATUS(2),
    NEW_LISTING(3),
    BACK_ON_MARKET(4),
    COMING_SOON(5),;

    fun getCode(): Int {
        return code
    }

    companion object

    object CodeLookup {
        private val codeMap = ChangeInfoType.values().associateBy { it.getCode() }

        fun getCodeMap(): Map<Int, ChangeInfoType> {
            return codeMap
        }

        object CodeSerializer : KSerializer<ChangeInfoType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            /**
             * An integer with no entry, such as 9, yields null instead of an error, and a
             * NumberFormatException from the decoder also yields null.
             */
            override fun deserialize(decoder: Decoder): ChangeInfoType? {
                var infoType: ChangeInfoType? = null
                try {
                    val intCode = decoder.decodeInt()
                    infoType = getCodeMap()[intCode]
                } catch (ignored: NumberFormatException) {
                }
                return infoType
            }

            override fun serialize(encoder: Encoder, value: ChangeInfoType?) {

                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.getCode()) }
            }
        }
    }
}
