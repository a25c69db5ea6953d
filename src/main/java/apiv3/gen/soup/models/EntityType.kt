/*
 * Assigns each entity type a fixed integer code, which serialization encodes and decodes instead
 * of the constant's name. Codes are looked up in a map built once from all four constants.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class EntityType(public val code: Int) {
	COMPASS_AGENT(0),
	COMPASS_TEAM(1),
	NON_COMPASS_AGENT(2),
	SALES_MANAGER(3);

	public companion object

	public object CodeLookup {
		public object CodeSerializer : KSerializer<EntityType?> {
			public override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor",
					PrimitiveKind.STRING)

			// Unknown codes map to null; a malformed value also yields null
			public override fun deserialize(decoder: Decoder): EntityType? = try {
				val l: Int = decoder.decodeInt()
				codeMap()[l]
			} catch (e: NumberFormatException) {
				null
			}

			public override fun serialize(encoder: Encoder, value: EntityType?) {
				// A null value leaves the encoder untouched and writes no code.
				if (value != null) {
					encoder.encodeInt(value.code)
				}
			}
		}

		/**
		 * Built from values() on first use. The four codes are distinct, so each maps to one
		 * constant; for example, 3 gives SALES_MANAGER.
		 */
		private val byCode: Map<Int, EntityType> = EntityType.values().associateBy { it.code }

		public fun codeMap(): Map<Int, EntityType> = byCode
	}
}
