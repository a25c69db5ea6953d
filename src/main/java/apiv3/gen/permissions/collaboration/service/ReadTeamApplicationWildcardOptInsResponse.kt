/*
 * Reply to the opt-in read request, carrying the opt-ins plus status, bulk result, enrichment
 * errors and experience flags. All fields are nullable with null defaults, so absent keys decode
 * to null.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.application.BulkResult
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.permissions.collaboration.api.CollaborationEnrichError
import apiv3.gen.permissions.collaboration.api.CollaborationExperienceFlag
import apiv3.gen.permissions.collaboration.api.TeamApplicationWildcardOptIns
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Like the request, it passes its generated serializer() to Model. enrichErrors holds only
 * non-null elements, while experienceFlags allows null entries.
 */
@Serializable
class ReadTeamApplicationWildcardOptInsResponse(
  var enrichErrors: List<CollaborationEnrichError>? = null,
  var experienceFlags: List<CollaborationExperienceFlag?>? = null,
  var optIns: TeamApplicationWildcardOptIns? = null,
  var result: BulkResult? = null,
  var status: ResponseStatus? = null,
) : Model<ReadTeamApplicationWildcardOptInsResponse>(serializer()), JavaIoSerializable
