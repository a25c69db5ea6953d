/*
 * Lists the clustering modes for search results, from proximity to building or by result count,
 * each with a fixed integer code from 0 to 6 used when serialized.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer

@Suppress("unused", "EnumEntryName", "ktlint")
public enum class ClusteringType(public val `value`: Int) {
  BY_PROXIMITY(0),
  BY_NEIGHBORHOOD(1),
  BY_COUNTY(2),
  BY_STATE(3),
  BY_GEOHASH(4),
  BY_BUILDING(5),
  BASED_ON_NUM_RESULTS(6);

  public companion object ClusteringTypeCompanion

  public object ClusteringTypeLookup {
    /**
     * Built once from all seven entries and keyed by code, so decoding goes by code rather than by
     * entry order or name.
     */
    public val byValue: Map<Int, ClusteringType> = ClusteringType.values().associateBy(ClusteringType::value)

    @kotlinx.serialization.Serializer(forClass = ClusteringType::class)
    public object ClusteringTypeSerializer : KSerializer<ClusteringType?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor",
              kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ClusteringType? = try {
        ClusteringType.ClusteringTypeLookup.byValue[decoder.decodeInt()]
      } catch (ex: NumberFormatException) {
        null
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: ClusteringType?) {
        // Writes the integer code, so BY_GEOHASH becomes 4; a null value writes nothing.
        if (value != null) encoder.encodeInt(value.`value`)
      }
    }
  }
}
