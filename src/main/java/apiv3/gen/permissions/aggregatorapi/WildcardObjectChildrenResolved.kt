/*
 * Holds one page of wildcard object children results, keyed by resource type and then resource id,
 * each mapped to lists of ResourceRef lists, with tokens for the next and prior pages.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.common.application.ResourceRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WildcardObjectChildrenResolved (

    var nextPageToken: String? = null,
    var priorPageToken: String? = null,
    var resourceTypeToResourceIdToWildcardObjectChildren: Map<String,Map<String,List<List<ResourceRef>>>>? = null

) : Model<WildcardObjectChildrenResolved>(serializer()), JavaIoSerializable {



    companion object
}
