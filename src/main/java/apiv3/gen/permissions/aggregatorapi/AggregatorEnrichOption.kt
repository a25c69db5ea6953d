/*
 * Lists the aggregator enrichment options, each with a fixed integer code from 0 to 12. Lookup
 * indexes the options by that code, and its Serializer reads and writes the code as an int.
 */
package apiv3.gen.permissions.aggregatorapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AggregatorEnrichOption(val `value`: Int) {

	ROLES_USER_LEGACY(0),

	TEAMS_AGENT_LEGACY(1),

	TEAMS_AGENT_HISTORY_LEGACY(2),

	OBJECT(3),

	OBJECT_PARENT(4),

	WILDCARD(5),

	TEAM_ROLE_INFO(6),

	PEOPLE(7),

	PEOPLE_TEAM(8),

	WILDCARD_OBJECT_OWNER(9),

	WILDCARD_OBJECT_COLLABORATOR(10),

	WILDCARD_OBJECT_CHILDREN(11),

	WILDCARD_OBJECT_TEAM_OPT_IN(12)
	;
	companion object {
	}
	
	object Lookup {
		/**
		 * Built once from values(). The codes are distinct, so associateBy keeps every option,
		 * e.g. 9 maps to WILDCARD_OBJECT_OWNER.
		 */
		val `valueById`: Map<Int, AggregatorEnrichOption> = AggregatorEnrichOption.values().associateBy { it.`value` }
		// Encodes the option as its numeric value; unknown values decode to null
		object Serializer : KSerializer<AggregatorEnrichOption?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			override fun serialize(encoder: Encoder, `value`: AggregatorEnrichOption?) {
				writeValue(encoder, `value`)
			}
			fun writeValue(encoder: Encoder, `value`: AggregatorEnrichOption?) {
				// A null option writes nothing to the encoder.
				if (`value` != null) {
					 encoder.encodeInt(value.`value`)
				 }
			}
			/**
			 * A NumberFormatException thrown by decodeInt on non-numeric input also yields null.
			 */
			override fun deserialize(decoder: Decoder): AggregatorEnrichOption? = try {
				 `valueById`[decoder.decodeInt()]
			 } catch(e: NumberFormatException) {
				 null
			 }
		}
	
	}

}
