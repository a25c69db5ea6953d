/*
 * Defines the activity verbs, each tied to a fixed integer code. It also provides a serializer
 * that writes and reads verbs by that code instead of by name. Decoding looks the code up in a map
 * built from all constants, so an unknown code turns into null.
 */
package apiv3.gen.feed.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The constant's value is its code on the wire; codes run from 0 to 34 with no gaps.
 */
enum class Verb(val value: Int) {
	ADD(0),
	REMOVE(1),
	CREATE(2),
	DELETE(3),
	TOUR(4),
	SAVE(5),
	ARCHIVE(6),
	UNARCHIVE(7),
	JOIN(8),
	VIEW(9),
	UPDATE(10),
	RUN(11),
	RECEIVE(12),
	BOUNCE(13),
	OPEN(14),
	CLICK(15),
	ACCEPT(16),
	CLAIM(17),
	EMAIL(18),
	TEXT(19),
	CALL(20),
	MEET(21),
	INTERACT(22),
	MANUALLY_EMAIL(23),
	REQUEST_TOUR(24),
	CHECK_IN(25),
	REJECT(26),
	ORDER_GIFT(27),
	SHIP_GIFT(28),
	DELIVER_GIFT(29),
	SHARE(30),
	UNSHARE(31),
	ASSIGN(32),
	REASSIGN(33),
	UNASSIGN(34);
	
	
	object ValueLookup {
		/**
		 * Maps each code to its verb; because every code is distinct, no constant is lost.
		 */
		val values =
			Verb.values().associateBy(Verb::value)
		
		
		// Encodes a verb as its numeric value rather than its name.
		object Serializer: KSerializer<Verb?> {
			override val descriptor: SerialDescriptor =
				PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			
			override fun deserialize(decoder: Decoder): Verb? {
				return try {
					// A code with no matching verb gives null rather than an error.
					decoder.decodeInt().let(values::get)
				} catch (e: NumberFormatException) {
					null
				}
			}
			
			
			override fun serialize(encoder: Encoder, value: Verb?) {
				// A null verb writes nothing.
				value?.value?.let(encoder::encodeInt)
			}
		}
	}
	
	
	companion object
}
