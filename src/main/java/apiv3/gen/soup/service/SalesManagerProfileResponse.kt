/*
 * Response pairing a nullable SalesManagerProfile with a nullable status; both default to null,
 * and its generated serializer goes to Model.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soup.models.SalesManagerProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SalesManagerProfileResponse(

    var profile: SalesManagerProfile? = null,
    var status: ResponseStatus? = null

): Model<SalesManagerProfileResponse>(serializer()), JavaIoSerializable
