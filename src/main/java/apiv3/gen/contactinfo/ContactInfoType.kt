/*
 * Pairs each contact info type with a fixed integer code, from 0 to 15 in declaration order, and
 * serializes it as that code, decoding through a map built from all sixteen constants.
 */
package apiv3.gen.contactinfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class ContactInfoType(public val code: Int) {
	NONE(0),
	CO_BROKER(1),
	MANAGEMENT_FIRM(2),
	LEASING_OFFICE(3),
	SALES_OFFICE(4),
	ACCESS_CONTACT(5),
	UC_AGENT(6),
	CLOSING_CONTACT(7),
	OWNER_OR_LANDLORD(8),
	TENANT(9),
	CO_EXCLUSIVE_BROKER(10),
	MANAGING_AGENT(11),
	ACCOUNT_EXECUTIVE(12),
	TRANSFER_AGENT(13),
	CLOSING_AGENT(14),
	DOORMAN(15);
	public companion object

	internal object CodeLookup{
		/**
		 * Keys are the unique codes 0 to 15, so decoding 9 yields TENANT, while 16 or -1 yields
		 * null.
		 */
		val byCode = ContactInfoType.values().associateBy { it.code }

		internal object ContactInfoTypeSerializer : KSerializer<ContactInfoType?>{
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun serialize(encoder: Encoder, value: ContactInfoType?) {
				 if(value != null) encoder.encodeInt(value.code)
			}

			override fun deserialize(decoder: Decoder): ContactInfoType? = try {
				// A NumberFormatException during decoding also yields null rather than
				// propagating.
				byCode[decoder.decodeInt()]
			} catch (e: NumberFormatException) {
				null
			}
		}
	}
}
