/*
 * Ties each contact type to a fixed integer code, so serialization writes and reads that code
 * rather than the constant's name. Codes are resolved through a lookup map built once.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ContactType(public val code: Int) {
	SELLER_AGENT(0),
	BUYER_AGENT(1),
	OTHER(2);

	public companion object

	public object CodeLookup {
		public object CodeSerializer : KSerializer<ContactType?> {
			public override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor",
					PrimitiveKind.STRING)

			// Unknown codes map to null; a malformed value also yields null
			public override fun deserialize(decoder: Decoder): ContactType? = try {
				val l: Int = decoder.decodeInt()
				codeMap()[l]
			} catch (e: NumberFormatException) {
				null
			}

			public override fun serialize(encoder: Encoder, value: ContactType?) {
				// A null value writes nothing, so no placeholder code is ever emitted.
				if (value != null) {
					encoder.encodeInt(value.code)
				}
			}
		}

		/**
		 * Built from values() on first use of CodeLookup. The three codes differ, so each resolves
		 * to one constant; for example, 2 gives OTHER.
		 */
		private val byCode: Map<Int, ContactType> = ContactType.values().associateBy { it.code }

		public fun codeMap(): Map<Int, ContactType> = byCode
	}
}
