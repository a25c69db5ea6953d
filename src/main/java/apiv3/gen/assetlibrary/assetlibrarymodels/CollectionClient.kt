/*
 * Lists the clients a collection can belong to, each with a fixed integer code, and converts
 * between entries and codes for serialization. CodeLookup builds its code-to-entry map once,
 * CodeSerializer reads through that map, and it writes each entry's value.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionClient(val value: Int) {
	PHOTO_INGESTION_PROJECT(0),
	DEAL(1),
	BRAND_MANAGER(2);

	companion object {}

	object CodeLookup {
		// Maps each entry's numeric code back to the entry
		val byValue = values().associateBy(CollectionClient::value)
		object CodeSerializer: KSerializer<CollectionClient?> {

			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			// Reads an integer and looks it up, so 2 gives BRAND_MANAGER. A code with no entry,
			// such as 5, also gives null rather than throwing.
			override fun deserialize(decoder: Decoder): CollectionClient? {
				return try {
					byValue[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			}

			// When the value is null, nothing is written to the encoder.
			override fun serialize(encoder: Encoder, value: CollectionClient?) {
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
