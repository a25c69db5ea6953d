/*
 * Gives each aggregation period a fixed integer code and converts between enum and code through a
 * nullable serializer that reads and writes the bare integer.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer

@Suppress("unused", "EnumEntryName", "ktlint")
public enum class AggregationPeriod(public val `value`: Int) {
  MONTHLY(0),
  QUARTERLY(1),
  YEARLY(2);

  public companion object AggregationPeriodCompanion

  public object AggregationPeriodLookup {
    /**
     * Built once from every entry and keyed by code; a repeated code would leave only the last
     * entry, since associateBy keeps the last one.
     */
    public val byValue: Map<Int, AggregationPeriod> = AggregationPeriod.values().associateBy(AggregationPeriod::value)

    @kotlinx.serialization.Serializer(forClass = AggregationPeriod::class)
    public object AggregationPeriodSerializer : KSerializer<AggregationPeriod?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
          kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor",
              kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AggregationPeriod? = try {
        // A code with no entry, such as 7, yields null instead of failing.
        AggregationPeriod.AggregationPeriodLookup.byValue[decoder.decodeInt()]
      } catch (ex: NumberFormatException) {
        null
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: AggregationPeriod?) {
        if (value != null) encoder.encodeInt(value.`value`)
      }
    }
  }
}
