/*
 * Carries the result of loading listing relations, namely a list of processed relations and a
 * response status.
 */
package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties default to null, so an absent list stays distinct from an empty one.
 */
@Serializable
class LoadListingsRelationsResponse(
    var listingRelations:List<ProcessedListingRelation>?=null,
    var status:ResponseStatus?=null,
):Model<LoadListingsRelationsResponse>(LoadListingsRelationsResponse.serializer()),JavaIoSerializable
