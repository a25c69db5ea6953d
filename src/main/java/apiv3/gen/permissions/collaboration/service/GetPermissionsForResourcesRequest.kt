/*
 * Request payload carrying a user id, a resource query, aggregator options and a flag for implicit
 * actions, each nullable.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.permissions.aggregatorapi.AggregatorRequestOptions
import apiv3.gen.permissions.aggregatorapi.QueryForPersonsPermissionsForResources
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Its own generated serializer is passed to Model, and every property defaults to null, so any
 * subset may be set.
 */
@Serializable
class GetPermissionsForResourcesRequest(
  var includeImplicitActionsForUserOnResources: Boolean? = null,
  var options: AggregatorRequestOptions? = null,
  var query: QueryForPersonsPermissionsForResources? = null,
  var userId: String? = null
) : Model<GetPermissionsForResourcesRequest>(GetPermissionsForResourcesRequest.serializer()), JavaIoSerializable
