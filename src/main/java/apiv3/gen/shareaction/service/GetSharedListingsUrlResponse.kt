/*
 * Holds a kotlinx-serializable reply whose short URL, full URL and status fields are nullable and
 * stay null until set.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This returns the shared short URL to the requesting client
 */
@Serializable
class GetSharedListingsUrlResponse : Model<GetSharedListingsUrlResponse>(serializer()), JavaIoSerializable {

    companion object {}

    /**
     * The JSON key is shortUrl, not the property name.
     */
    @SerialName("shortUrl")
    var shortURL: String? = null

    var status: ResponseStatus? = null

    var url: String? = null
}
