/*
 * Pairs each agent profile type with a fixed integer code and serializes it as that code; a null
 * value writes nothing to the encoder.
 */
package apiv3.gen.contactinfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class AgentProfileType(public val code: Int) {
	INDIVIDUAL(0),
	TEAM(1);
	public companion object

	internal object CodeLookup{
		val byCode = AgentProfileType.values().associateBy { it.code }

		internal object AgentProfileTypeSerializer : KSerializer<AgentProfileType?>{
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun serialize(encoder: Encoder, value: AgentProfileType?) {
				 if(value != null) encoder.encodeInt(value.code)
			}

			/**
			 * Reads an integer and looks it up in byCode: 0 gives INDIVIDUAL, 1 gives TEAM, and
			 * any other code or a NumberFormatException gives null.
			 */
			override fun deserialize(decoder: Decoder): AgentProfileType? = try {
				byCode[decoder.decodeInt()]
			} catch (e: NumberFormatException) {
				null
			}
		}
	}
}
