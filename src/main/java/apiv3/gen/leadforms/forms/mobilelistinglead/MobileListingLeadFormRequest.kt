/*
 * Carries what a mobile lead form submits for a listing: contact details, a note, listing, user
 * and requested agent ids, and a mobile-app flag; every field defaults to null.
 */
package apiv3.gen.leadforms.forms.mobilelistinglead

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class MobileListingLeadFormRequest : Model<MobileListingLeadFormRequest>(serializer()), JavaIoSerializable {
    public var email: String? = null
    public var firstName: String? = null
    public var isMobileApp: Boolean? = null
    public var lastName: String? = null
    public var listingIdSHA: String? = null
    public var note: String? = null
    public var phone: String? = null
    public var requestedAgentId: String? = null
    public var userId: String? = null
}
