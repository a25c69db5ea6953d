/*
 * Describes one client collection as a kotlinx.serialization model: its name, id, owner,
 * collaborators and mosaic listings, with the generated serializer passed to Model.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ClientCollectionOverview public constructor(
  public val collaborators: MutableList<CollectionUser>? = null,
  @SerialName("collectionId") public val collectionID: String? = null,
  public val mosaicListings: MutableList<MosaicListing>? = null,
  @SerialName("name") public val name: String? = null,
  public val owner: CollectionOwner? = null,
) : Model<ClientCollectionOverview>(ClientCollectionOverview.serializer()), JavaIoSerializable {
  public companion object
}
