/*
 * Gives each sort option a fixed integer code and converts between options and codes during
 * serialization. OptionLookup builds a code-to-option map once from all entries. OptionSerializer
 * writes an option's code and reads a code back through that map, so integers rather than enum
 * names go on the wire.
 */
package apiv3.gen.collections.queries.collectionsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

public enum class GetCollectionsForUserCollectionModelSortOption(
  public val `value`: Int
) {
  CREATED_AT(0),
  NAME(1),
  OWNER_DISPLAY_NAME(2),
  UPDATED_AT(3),
  UNREAD_COMMENTS(4),
  UPDATED_BY_ANY_COLLABORATOR(5),
  UPDATED_BY_ANY_CLIENT(6);

  public companion object

  public object OptionLookup {
    public val valueMap: Map<Int, GetCollectionsForUserCollectionModelSortOption>

    init {
      // Codes must stay unique, because associateBy keeps only the last entry for a repeated key
      // and the earlier option could then never be decoded.
      valueMap = GetCollectionsForUserCollectionModelSortOption.values().associateBy { it.value }
    }

    public object OptionSerializer : KSerializer<GetCollectionsForUserCollectionModelSortOption?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      public override fun serialize(encoder: Encoder, `value`: GetCollectionsForUserCollectionModelSortOption?) {
        encodeOption(encoder, value)
      }

      public override fun deserialize(decoder: Decoder): GetCollectionsForUserCollectionModelSortOption? {
        var option: GetCollectionsForUserCollectionModelSortOption? = null
        try {
          // An unknown integer, or input that fails number parsing, decodes to null instead of
          // throwing.
          // JSON is read whole, so a null or a string leaves the reader at the next field.
          option = if (decoder is JsonDecoder) (decoder.decodeJsonElement() as? JsonPrimitive)?.intOrNull?.let { valueMap[it] } else valueMap[decoder.decodeInt()]
        }
        catch(ignore: NumberFormatException) {
        }

        // Callers must handle null here: a decoded 7 has no entry in valueMap, so no option comes
        // back.
        return option
      }

      public fun encodeOption(encoder: Encoder, `value`: GetCollectionsForUserCollectionModelSortOption?) {
        if(value != null) {
          // For example, NAME encodes as 1, and decoding 1 through valueMap returns NAME.
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
