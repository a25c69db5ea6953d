/*
 * Lists reasons with fixed integer codes and supplies a serializer that turns them into plain
 * integers and back, using a code-to-entry map built once in the lookup object.
 */
package apiv3.gen.commitments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class UnfulfilledReason(val value: Int) {
	APPLICATION_PENDING(0),
	COULD_NOT_CONTACT_REP(1),
	OFF_MARKET(2),
	CLIENT_NOT_QUALIFIED(3),
	CLIENT_NOT_INTERESTED(4),
	CLIENT_UNAVAILABLE(5),
	SOMETHING_ELSE(6),
	APT_FOUND_ELSEWHERE(7),
	CLIENT_UNRESPONSIVE(8);

	companion object

	object ValueLookup {
		/**
		 * Built from all entries keyed by code, so 3 maps to CLIENT_NOT_QUALIFIED; with duplicate
		 * codes the last entry would win.
		 */
		val valueMap: Map<Int, UnfulfilledReason>

		// Encodes the reason as its integer value; unknown values decode to null
		object Serializer : KSerializer<UnfulfilledReason?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
			override fun deserialize(decoder: Decoder): UnfulfilledReason? {
				var retval: UnfulfilledReason?
				try {
					// A NumberFormatException from the decoder also gives null instead of failing.
					retval = valueMap.get(decoder.decodeInt())
				} catch (_: NumberFormatException) {
					retval = null
				}
				return retval
			}

			override fun serialize(encoder: Encoder, value: UnfulfilledReason?) {
				// A null value writes nothing.
				if (value != null) { encoder.encodeInt(value.value) }
			}

		}

		init {
			valueMap = UnfulfilledReason.entries.associateBy { it.value }
		}
	}
}
