/*
 * Gives each lead source a fixed integer code and serializes the constants as plain integers
 * through a nested lookup map. Decoding reads an integer and looks it up in that map, and encoding
 * writes the constant's code.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadSourceType(val value : Int) {
	REFERRAL(0),
	COMPASS_COM(1),
	OPEN_HOUSE(2),
	ZILLOW(3),
	NONE(4);
	companion object
	object Lookup {
		/**
		 * The map is built once from all constants, so decoding 2 yields OPEN_HOUSE. Codes must
		 * stay unique, or a later constant replaces an earlier one in the map.
		 */
		val byValue : Map<Int, QualifiedLeadSourceType> = values().associateBy { it.value }
		object Serializer : KSerializer<QualifiedLeadSourceType?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
			override fun deserialize(decoder: Decoder): QualifiedLeadSourceType? =
				try {
					byValue[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			override fun serialize(encoder: Encoder, value: QualifiedLeadSourceType?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
