/*
 * Serializable model holding a single nullable collection name, defaulting to null, for use as a
 * facet value.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CollectionFacet(
    public var collectionName: String? = null
) : Model<CollectionFacet>(serializer()), JavaIoSerializable
