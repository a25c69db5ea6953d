/*
 * Pairs a response status with a tag, each nullable and null when absent.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Tag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Hands its generated serializer to the Model base class.
 */
@Serializable
class UpdateContactTagResponse(
    var status: ResponseStatus? = null,
    var tag: Tag? = null
) : Model<UpdateContactTagResponse>(UpdateContactTagResponse.serializer()), JavaIoSerializable
