/*
 * Lists the fields a saved search can be sorted by, each tied to an integer code, and provides a
 * serializer that writes that code and reads it back through a code-to-constant map.
 */
package apiv3.gen.savedsearch.savedsearch

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The value is the wire code; codes must stay unique, since associateBy keeps only the last
 * constant for a repeated key.
 */
enum class SavedSearchSortableFields(val value: Int) {
  NAME(0),
  CREATED_AT(1),
  UPDATED_AT(2);

  companion object

  object CodeLookup {
    val codeMap = SavedSearchSortableFields.values().associateBy(SavedSearchSortableFields::value)

    object SortableFieldsSerializer : KSerializer<SavedSearchSortableFields?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      // Null values are skipped rather than encoded.
      override fun serialize(encoder: Encoder, value: SavedSearchSortableFields?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }

      // Unknown or unparsable codes decode as null.
      override fun deserialize(decoder: Decoder): SavedSearchSortableFields? {
        var fields: SavedSearchSortableFields? = null
        try {
          // For example, 1 maps to CREATED_AT, while 3 has no entry and yields null.
          fields = codeMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
        }
        return fields
      }
    }
  }
}
