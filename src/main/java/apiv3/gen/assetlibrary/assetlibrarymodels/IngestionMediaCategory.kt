/*
 * Lists the ingestion media categories with fixed integer codes 0 to 4 and supplies the serializer
 * that reads and writes them as those codes. The code map is built once from values(), so codes
 * must stay unique, because associateBy keeps only the last entry for a repeated code.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class IngestionMediaCategory(val value: Int) {
	HIGH_QUALITY(0),
	MLS_QUALITY(1),
	NON_LISTING(2),
	FLOORPLAN(3),
	VIDEO(4);

	companion object {}

	object CodeLookup {
		// Maps each entry's numeric code back to the entry
		val byValue = values().associateBy(IngestionMediaCategory::value)
		object CodeSerializer: KSerializer<IngestionMediaCategory?> {

			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
			override fun deserialize(decoder: Decoder): IngestionMediaCategory? {
				return try {
					// For example, 3 decodes to FLOORPLAN, while an unknown code such as 9 gives
					// null.
					byValue[decoder.decodeInt()]
				} catch (e: NumberFormatException) {
					null
				}
			}

			override fun serialize(encoder: Encoder, value: IngestionMediaCategory?) {
				// When the value is null, nothing is written.
				if (value != null) {
					encoder.encodeInt(value.value)
				}
			}
		}
	}
}
