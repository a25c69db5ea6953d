/*
 * Lists the three availability states of a short-term rental, each tied to an integer code that
 * serialized data carries instead of the name. CodeLookup maps codes back to constants once, and
 * its Serializer decodes through that map and encodes through getCode.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ShortTermRentalStatus(private val code: Int) {
    AVAILABLE(0),
    OFF_MARKET(1),
    COMING_SOON(2);

    fun getCode() = code

    companion object

    object CodeLookup{
        /**
         * For example, decoding 1 yields OFF_MARKET, while decoding 3 finds no key, so the lookup
         * returns null instead of throwing.
         */
        private val byCode: Map<Int, ShortTermRentalStatus> = values().associateBy(ShortTermRentalStatus::getCode)
        fun getByCode() = byCode

        // Encodes the status as its integer code; unknown codes decode to null
        object Serializer : KSerializer<ShortTermRentalStatus?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ShortTermRentalStatus? =
                try {
                    decoder
                        .decodeInt()
                        .let { getByCode()[it] }
                } catch (e: NumberFormatException) {
                    null
                }


            override fun serialize(encoder: Encoder, value: ShortTermRentalStatus?) {
                value?.let { encoder.encodeInt(it.getCode()) }
            }
        }
    }

}
