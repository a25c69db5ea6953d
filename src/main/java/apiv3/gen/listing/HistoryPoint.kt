package apiv3.gen.listing

/**
 * A snapshot of a Listing at a provided [timestampMillis].
 */
@kotlinx.serialization.Serializable
public class HistoryPoint(
  public var externalSourceField: kotlin.String? = null,
  @kotlinx.serialization.SerialName("externalSourceId")
  public var externalSourceID: kotlin.String? = null,
  public var externalSourceName: kotlin.String? = null,
  public var price: kotlin.Double? = null,
  public var timestampMillis: kotlin.Long? = null
) : apiv3.Model<HistoryPoint>(HistoryPoint.serializer()), utils.JavaIoSerializable
