/*
 * Pairs an optional user ID, serialized as userId, with an optional edit flag.
 */
package apiv3.gen.listing

@kotlinx.serialization.Serializable
public class ListingEditor(
  public var allowEdit: kotlin.Boolean? = null,
  @kotlinx.serialization.SerialName("userId")
  public var userID: kotlin.String? = null
) : apiv3.Model<ListingEditor>(ListingEditor.serializer()), utils.JavaIoSerializable
