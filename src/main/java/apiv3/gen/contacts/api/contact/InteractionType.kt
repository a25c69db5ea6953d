package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The numeric value, not the name or ordinal, is what is written and read, so renumbering a
 * constant changes how stored data decodes.
 */
enum class InteractionType(val value: Int) {

	/*
	 * Email interaction type
	*/
	EMAIL(0),
	/*
	 * Sms interaction type
	*/
	SMS(1),
	/*
	 * Phone interaction type
	*/
	PHONE(2),
	/*
	 * In person interaction type
	*/
	IN_PERSON(3),
	/*
	 * Calendar event interaction type
	*/
	CALENDAR_EVENT(4),
	/*
	 * Twitter interaction type
	*/
	TWITTER(5),
	/*
	 * Facebook interaction type
	*/
	FACEBOOK(6),
	/*
	 * Linked in interaction type
	*/
	LINKED_IN(7),
	/*
	 * Mail chimp interaction type
	*/
	MAIL_CHIMP(8),
	/*
	 * Zapier interaction type
	*/
	ZAPIER(9),
	/*
	 * Mad mimi interaction type
	*/
	MAD_MIMI(10),
	/*
	 * Other interaction type
	*/
	OTHER(11),
	/*
	 * Custom interaction type
	*/
	CUSTOM(12);

	object Lookup {
		val byValue = values().map { it.value to it }.toMap()

		object Serializer : KSerializer<InteractionType?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): InteractionType? {
				var type: InteractionType? = null
				// Only a NumberFormatException is turned into null; any other decoding error
				// propagates.
				try {
					// An integer with no matching constant, such as 13, decodes to null rather
					// than failing.
					type = byValue.get(decoder.decodeInt())
				} catch (e: NumberFormatException) {
				}
				return type;
			}

			// Nothing is written for a null type.
			fun encodeValue(encoder: Encoder, type: InteractionType?) {
				if (type != null) {
					encoder.encodeInt(type.value)
				}
			}

			override fun serialize(encoder: Encoder, type: InteractionType?) = encodeValue(encoder, type)
		}
	}

	companion object
}
