/*
 * Carries a load reply: cached and current shared contents, recipients and a response status.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so missing keys decode without error.
 */
@Serializable
data class LoadResponse(
    var cachedSharedContents: CachedSharedContents? = null,
    var contents: SharedContents? = null,
    var recipients: List<Recipient>? = null,
    var status: ResponseStatus? = null
) : Model<LoadResponse>(serializer()), JavaIoSerializable {
    // no-arg constructor, all fields left null
    constructor() : this(null, null, null, null)
}
