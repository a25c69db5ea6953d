/*
 * Gives lead statuses stable integer codes and converts them to and from plain integers. A nested
 * serializer does the conversion, using a lookup map built once from the constants.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadStatus(val value : Int) {
	ACTIVE(0),
	INACTIVE(1),
	PAST(2);
	companion object
	object Lookup {
		val byValue : Map<Int, QualifiedLeadStatus> = values().associateBy { it.value }
		object Serializer : KSerializer<QualifiedLeadStatus?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
			/**
			 * An integer with no matching constant, such as 5, yields null rather than an error,
			 * and so does a NumberFormatException raised by the decoder.
			 */
			override fun deserialize(decoder: Decoder): QualifiedLeadStatus? =
				try {
					byValue[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			override fun serialize(encoder: Encoder, value: QualifiedLeadStatus?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
