/*
 * Response model holding a list of qualified leads, a status and a result total, each nullable and
 * defaulting to null.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A field missing from the payload falls back to its null default when decoded.
 */
@Serializable
class GetQualifiedLeadsResponse(
  var qualifiedLeads: MutableList<QualifiedLead>? = null,
  var status: ResponseStatus? = null,
  var totalResults: Int? = null) : Model<GetQualifiedLeadsResponse>(GetQualifiedLeadsResponse.serializer()),
    JavaIoSerializable
