/*
 * Holds the optional email CMA and email listings payloads that ShareRequest.contents carries.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import apiv3.gen.shareaction.contents.emailcma.EmailCmaContents
import apiv3.gen.shareaction.contents.emaillistings.EmailListingsContents
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties default to null, so a key missing from the input decodes as null.
 */
@Serializable
class SharedContents(
    var emailCma: EmailCmaContents? = null,
    var emailListings: EmailListingsContents? = null
): Model<SharedContents>(serializer()), JavaIoSerializable {
    companion object
}
