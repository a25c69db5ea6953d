/*
 * Response payload holding permission results and a status, plus maps from action code to Action
 * and from contact id to a set of implicit action codes.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.authz.policies.policiesapi.Action
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.permissions.aggregatorapi.ResultsForPersonsPermissionsForResources
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null; the class hands its generated serializer to Model.
 */
@Serializable
class GetPermissionsForResourcesResponse(
  var actionCodeToAction: Map<String, Action>? = null,
  var contactIdToImplicitActionCodesForUser: Map<String, Set<String>>? = null,
  var results: ResultsForPersonsPermissionsForResources? = null,
  var status: ResponseStatus? = null
) : Model<GetPermissionsForResourcesResponse>(GetPermissionsForResourcesResponse.serializer()), JavaIoSerializable
