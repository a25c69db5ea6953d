/*
 * Assigns the timeframe constants the integer codes 0 to 3. A nested lookup map and serializer
 * turn these codes into constants when decoding and back into codes when encoding.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadTimeframe(val value : Int) {
	/**
	 * Code 0 maps to NONE, so a decoded 0 gives a constant, not null. Only codes outside 0 to 3
	 * decode to null.
	 */
	NONE(0),
	LESS_THAN_THREE_MONTHS(1),
	THREE_TO_SIX_MONTHS(2),
	GREATER_THAN_SIX_MONTHS(3);
	companion object
	object Lookup {
		val byValue : Map<Int, QualifiedLeadTimeframe> = values().associateBy { it.value }
		object Serializer : KSerializer<QualifiedLeadTimeframe?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
			override fun deserialize(decoder: Decoder): QualifiedLeadTimeframe? =
				try {
					byValue[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			override fun serialize(encoder: Encoder, value: QualifiedLeadTimeframe?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
