/*
 * Request model for fetching qualified leads, all of whose fields are nullable and default to
 * null, so callers set only the filters, sort, pagination and context they need.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The Kotlin property userID is written and read under the JSON key userId, and Model receives
 * this class's generated serializer.
 */
@Serializable
class GetQualifiedLeadsRequest(
  var appVersion: String? = null,
  var experiments: MutableList<String>? = null,
  var filter: QualifiedLeadsFilter? = null,
  var isMobileApp: Boolean? = null,
  var pagination: Pagination? = null,
  var roles: MutableList<Role>? = null,
  var sort: MutableList<QualifiedLeadsOrderBy>? = null,
  @SerialName("userId")
  var userID: String? = null) : Model<GetQualifiedLeadsRequest>(GetQualifiedLeadsRequest.serializer()),
    JavaIoSerializable
