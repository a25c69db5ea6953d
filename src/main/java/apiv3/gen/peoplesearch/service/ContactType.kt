/*
 * Maps contact kinds to integer codes and back through a custom serializer that reads and writes
 * the bare integer. Lookup.byValue indexes the entries by code, so decoding is a single map
 * lookup.
 */
package apiv3.gen.peoplesearch.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactType(val value: Int) {
	UNDEFINED_DEFAULT(0),
	BUYER_AGENT(1),
	SELLER_AGENT(2),
	OTHER(3);

	object Lookup {
		val byValue = ContactType.values().associateBy(ContactType::value)

		object Serializer: KSerializer<ContactType?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			// A code that is not in the map, such as 7, returns null, and so does a
			// NumberFormatException; 2 gives SELLER_AGENT.
			override fun deserialize(decoder: Decoder): ContactType? {
				return try {
					byValue[decoder.decodeInt()]
				} catch ( e: NumberFormatException ) {
					null
				}
			}

			override fun serialize(encoder: Encoder, value: ContactType?) = encodeValue(encoder, value)

			// A null value encodes nothing.
			fun encodeValue(encoder: Encoder, value: ContactType?) {
				value?.let {
					encoder.encodeInt(it.value)
				}
			}
		}
	}

	companion object
}
