/*
 * Holds an optional job and response status, both null by default, so a decoded payload may omit
 * either field.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.job.Job
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer is handed to Model.
 */
@Serializable
class BulkArchiveContactsResponse(
    var job: Job? = null,
    var status: ResponseStatus? = null,
) : Model<BulkArchiveContactsResponse>(BulkArchiveContactsResponse.serializer()), JavaIoSerializable
