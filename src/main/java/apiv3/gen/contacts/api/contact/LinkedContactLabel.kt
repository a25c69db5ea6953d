/*
 * Maps each link label to a fixed integer code and serializes labels as those integers.
 * Lookup.byValue is built once from all entries, and Serializer reads an integer through it on
 * decode and writes the label's value on encode, so wire codes depend on the numbers given to each
 * constant, not on declaration order.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LinkedContactLabel(val value: Int) {

	/*
	 * Agent
	*/
	AGENT(0),
	/*
	 * Child
	*/
	CHILD(1),
	/*
	 * Client
	*/
	CLIENT(2),
	/*
	 * Coworker
	*/
	COWORKER(3),
	/*
	 * Father/mother
	*/
	FATHER_MOTHER(4),
	/*
	 * Friend
	*/
	FRIEND(5),
	/*
	 * Other
	*/
	OTHER(6),
	/*
	 * Partner
	*/
	PARTNER(7),
	/*
	 * Referee
	*/
	REFEREE(8),
	/*
	 * Referrer
	*/
	REFERRER(9),
	/*
	 * Relative
	*/
	RELATIVE(10),
	/*
	 * Sibling
	*/
	SIBLING(11),
	/*
	 * Spouse
	*/
	SPOUSE(12);

	object Lookup {
		/**
		 * Keyed by value, so decoding 7 yields PARTNER.
		 */
		val byValue = values().map { it.value to it }.toMap()

		object Serializer : KSerializer<LinkedContactLabel?> {
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

			override fun deserialize(decoder: Decoder): LinkedContactLabel? {
				var label: LinkedContactLabel? = null
				try {
					// A decoded integer with no matching entry, such as 13, returns null instead
					// of throwing.
					label = byValue.get(decoder.decodeInt())
				} catch (e: NumberFormatException) {
				}
				return label;
			}

			fun encodeValue(encoder: Encoder, label: LinkedContactLabel?) {
				// A null label writes nothing to the encoder.
				if (label != null) {
					encoder.encodeInt(label.value)
				}
			}

			override fun serialize(encoder: Encoder, label: LinkedContactLabel?) = encodeValue(encoder, label)
		}
	}

	companion object
}
