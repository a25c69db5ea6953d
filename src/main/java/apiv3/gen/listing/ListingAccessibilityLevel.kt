/*
 * Assigns each accessibility level an integer code, 0 for unspecified and 1 for connected-client
 * searchable, and serializes a level as that code, decoding by looking the code up in byCode.
 */
package apiv3.gen.listing

/**
 * Defines who can access a Listing.
 */
public enum class ListingAccessibilityLevel(public val code: kotlin.Int) {
  LISTING_ACCESSIBILITY_UNSPECIFIED(0),
  CONNECTED_CLIENT_SEARCHABLE(1),
  ;

  public companion object

  public object Lookup {
    /**
     * associateBy keeps the last constant for a repeated code; the two codes here are distinct.
     */
    public val byCode: kotlin.collections.Map<kotlin.Int, ListingAccessibilityLevel> = ListingAccessibilityLevel.values().associateBy { it.code }

    public object Serializer : kotlinx.serialization.KSerializer<ListingAccessibilityLevel?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ListingAccessibilityLevel? {
        return try {
          // Codes other than 0 or 1 return null, not an exception.
          ListingAccessibilityLevel.Lookup.byCode[decoder.decodeInt()]
        } catch(e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ListingAccessibilityLevel?) {
        if(value !=  null) {
          encoder.encodeInt(value.code)
        }
      }
    }
  }
}
