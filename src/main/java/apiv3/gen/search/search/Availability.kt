/*
 * Names whether a search keeps available results, unavailable ones or both, each under a fixed
 * integer code that a nullable serializer reads and writes as a bare integer.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer

/**
 * Determines which results should be in the search
 *
 */
@Suppress("unused", "EnumEntryName", "ktlint")
public enum class Availability(public val `value`: Int) {
  AVAILABLE_ONLY(0),
  UNAVAILABLE_ONLY(1),
  BOTH(2);

  public companion object AvailabilityCompanion

  public object AvailabilityLookup {
    public val byValue: Map<Int, Availability> = Availability.values().associateBy(Availability::value)

    @kotlinx.serialization.Serializer(forClass = Availability::class)
    public object AvailabilitySerializer : KSerializer<Availability?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor",
              kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      // Looks the decoded integer up in byValue, so an unknown code such as 3 returns null, as
      // does a NumberFormatException.
      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Availability? = try {
        Availability.AvailabilityLookup.byValue[decoder.decodeInt()]
      } catch (ex: NumberFormatException) {
        null
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: Availability?) {
        // A null value writes nothing at all to the encoder.
        if (value != null) encoder.encodeInt(value.`value`)
      }
    }
  }
}
