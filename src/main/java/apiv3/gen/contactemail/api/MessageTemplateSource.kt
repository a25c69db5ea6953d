/*
 * Pairs each message template source with a fixed integer code and serializes it as that code,
 * decoding through a map from code to constant built once from all constants.
 */
package apiv3.gen.contactemail.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class MessageTemplateSource(public val code: Int) {
	CRM(0),
	SERVICES(1);
	public companion object

	internal object CodeLookup{
		/**
		 * Decoding 1 yields SERVICES, and a code with no constant, such as 2, yields null instead
		 * of failing.
		 */
		val byCode = MessageTemplateSource.values().associateBy { it.code }

		internal object MessageTemplateSourceSerializer : KSerializer<MessageTemplateSource?>{
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun serialize(encoder: Encoder, value: MessageTemplateSource?) {
				 if(value != null) encoder.encodeInt(value.code)
			}

			override fun deserialize(decoder: Decoder): MessageTemplateSource? = try {
				byCode[decoder.decodeInt()]
			} catch (e: NumberFormatException) {
				null
			}
		}
	}
}
