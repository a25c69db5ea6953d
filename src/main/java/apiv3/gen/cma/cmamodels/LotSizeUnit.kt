/*
 * Lot size units carry fixed integer codes, and a lookup maps each code back to its unit. The
 * nested serializer writes a unit as its code and reads a code back through that map, so unknown
 * codes become null.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LotSizeUnit ( val code: Int ) {
    UNDEFINED ( 0 ),
    SQFT ( 1 ),
    ACRES ( 2 );

    companion object

    object Lookup {
        /**
         * Built once from all entries; the codes are distinct, so each key maps to exactly one
         * unit.
         */
        private val unitsByCode: Map<Int, LotSizeUnit> =
            values().associateBy { it.code }

        fun getUnitsByCode(): Map<Int, LotSizeUnit> = unitsByCode

        object CodeSerializer : KSerializer<LotSizeUnit?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): LotSizeUnit? =
                try {
                    // Code 2 yields ACRES, while an unlisted code such as 7 finds no map entry and
                    // yields null.
                    decoder.decodeInt().let { getUnitsByCode()[it] }
                } catch (_: NumberFormatException) {
                    null
                }

            fun encodeUnit(encoder: Encoder, unit: LotSizeUnit?) {
                if (unit != null) encoder.encodeInt(unit.code)
            }

            override fun serialize(encoder: Encoder, value: LotSizeUnit?) {
                encodeUnit(encoder, value)
            }
        }
    }

}
