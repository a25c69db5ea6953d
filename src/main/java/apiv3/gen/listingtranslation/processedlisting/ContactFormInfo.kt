/*
 * Serializable model holding a contact form's message and submission endpoint, both nullable and
 * defaulting to null.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactFormInfo constructor(
    private var contactFormMessage: String? = null,
    private var contactFormSubmitEndpoint: String? = null
) : Model<ContactFormInfo>(serializer()), JavaIoSerializable
