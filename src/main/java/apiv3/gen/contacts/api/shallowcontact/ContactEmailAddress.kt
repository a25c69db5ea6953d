/*
 * Holds one contact email address as a kotlinx-serializable model whose nullable properties stay
 * null when absent from decoded input.
 */
package apiv3.gen.contacts.api.shallowcontact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactEmailAddress :
    Model<ContactEmailAddress>(serializer()),
    JavaIoSerializable {
    var address: String? = null
    var id: String? = null
    var label: String? = null
    var setPrimary: Boolean? = null
    var source: String? = null
    /**
     * Encoded and decoded through VerificationFlag's own nested serializer instead of the default
     * one generated for the type.
     */
    @Serializable(with = VerificationFlag.FlagLookup.FlagSerializer::class)
    var verificationFlag: VerificationFlag? = null

    companion object {}
}
