/*
 * Response carrying a profile's neighborhood names and a status, both nullable, with its generated
 * kotlinx serializer passed to Model.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ProfileNeighborhoodsResponse(

    var neighborhoods: List<String>? = null,
    var status: ResponseStatus? = null

): Model<ProfileNeighborhoodsResponse>(serializer()), JavaIoSerializable
