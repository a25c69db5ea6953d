/*
 * Holds the reply listing a qualified lead's changesets together with a response status.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadChangeset
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so a reply lacking either key still decodes without error.
 */
@Serializable
class GetQualifiedLeadChangesetsResponse(
	var qualifiedLeadChangesets: List<QualifiedLeadChangeset>? = null,
	var status: ResponseStatus? = null
) : Model<GetQualifiedLeadChangesetsResponse>(serializer()), JavaIoSerializable
