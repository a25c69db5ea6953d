package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.audience.Audience
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields are nullable with null defaults, so absent keys decode as null. total is its own
 * field and is not computed from audiences here.
 */
@Serializable
class GetAudiencesResponse
/**
 * Initializes a new [GetAudiencesResponse] object.
 *
 * @param audiences Represents all the audiences returned in the response.
 * @param status Represents the response status.
 * @param total The total number of audiences.
 */
    (
    var audiences: List<Audience>?   = null,
    var status:    ResponseStatus?   = null,
    var total:     Int?              = null,
    ): Model<GetAudiencesResponse>(serializer()), JavaIoSerializable
