/*
 * Maps agent status codes to enum constants and serializes an AgentStatus as its integer value.
 * Decoding goes through a lookup table built from every constant.
 */
package apiv3.gen.people.api.person

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public  enum class AgentStatus(public val value : Int) {

	RECRUITING(0),
	DECLINED(1),
	PREBOARDING(2),
	ACTIVE(3),
	IN_TRANSITION(4),
	SEPARATED(5);

	public companion object AgentStatusCompanion

	public object AgentStatusLookup {

		/**
		 * Built once from values(). A code with no matching constant, such as 6, looks up to null.
		 */
		public val byValue : Map<Int, AgentStatus> = AgentStatus.values().associateBy(AgentStatus::value)

		public object AgentStatusSerializer: KSerializer<AgentStatus?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): AgentStatus? {
				return try{
					// A NumberFormatException while reading the int also yields null.
					byValue[decoder.decodeInt()]
				} catch (e:NumberFormatException){
					null
				}
			}

			override fun serialize(encoder: Encoder, value: AgentStatus?) {
				// A null status writes nothing to the encoder.
				value?.let { encoder.encodeInt(value.value) }
			}
		}

	}

}
