/*
 * Response model pairing messaging auth info with a status, each null until assigned.
 */
package apiv3.gen.soscontentprovider.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soscontentprovider.model.MessagingAuthInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer generated by the kotlinx.serialization plugin is passed to the Model base
 * constructor.
 */
@Serializable
class MessagingAuthResponse(

    var authInfo: MessagingAuthInfo? = null,

    var status: ResponseStatus? = null
) : Model<MessagingAuthResponse>(MessagingAuthResponse.serializer()), JavaIoSerializable
