/*
 * Defines the subject kinds, each with a fixed integer code, and converts them to and from that
 * code. The lookup table is built from values(), while the serializer writes the code as an int
 * and decodes by looking it up.
 */
package apiv3.gen.permissions.permissionsaclapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SubjectType( 	val value: Int) {
	PERSON(0),
	ROLE(1),
	TEAM(2),
	TEAM_OPT_IN(3),
	;

	companion object SubjectTypeCompanion{
		/**
		 * These constants are listed by hand, so a new constant must be added here as well as
		 * above.
		 */
		fun allValues(): Array<SubjectType> = arrayOf(
				PERSON,
				ROLE,
				TEAM,
				TEAM_OPT_IN,
		)
	}
object SubjectTypeLookup{
	// Maps each wire value to its constant
	val byValue: kotlin.collections.Map<Int, SubjectType> = SubjectType.values().associateBy(SubjectType::value)

	object SubjectTypeSerializer : KSerializer<SubjectType?> {
		// The INT kind matches the encodeInt and decodeInt calls below.
		override val descriptor: SerialDescriptor
			get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
		override fun serialize(encoder: Encoder, value: SubjectType?) {
			serializeValue(encoder, value)
		}
		fun serializeValue(encoder: Encoder, value: SubjectType?) {
			if(value == null) return

			encoder.encodeInt(value.value)

		}
		// Unknown values decode to null
		override fun deserialize(decoder: Decoder): SubjectType?{
			return try {
				val value = decoder.decodeInt()
				// For example, 2 yields TEAM, and 7 yields null.
				byValue[value]
			}catch (e: NumberFormatException){
				null
			}

		}
	}
}

}
