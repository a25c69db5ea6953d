package apiv3.gen.soscontentprovider.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A class that represent a FAQ item aggregate
 * @param answer Answer to the question
 * @param faqItemId Unique identifier of the FAQ Item
 * @param question Question that needs an Answer
 *
 */
@Serializable
class FAQItem (

    /* Answer to the question */
    var answer: kotlin.String? = null,

    /* Unique identifier of the FAQ Item */
    var faqItemId: kotlin.String? = null,

    /* Question that needs an Answer */
    var question: kotlin.String? = null
) : Model<FAQItem>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, and the Model constructor call
     * in the class header takes that serializer.
     */
    companion object {
    }

}
