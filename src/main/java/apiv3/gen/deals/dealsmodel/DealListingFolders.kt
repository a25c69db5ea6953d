/*
 * Wraps a nullable list of DealListingFolder records under data for serialization.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealListingFolders(
        // data
        var data: List<DealListingFolder>? = null
) : Model<DealListingFolders>(serializer()), JavaIoSerializable
