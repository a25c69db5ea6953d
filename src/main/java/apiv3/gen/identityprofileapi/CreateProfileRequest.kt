/*
 * Holds the inputs for creating a profile, serializable through both kotlinx.serialization and
 * Java serialization. Every field is nullable and defaults to null, so a caller sets only the
 * fields that apply. No field uses @SerialName, so each serialized key is the property name as
 * written.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.customerprofile.ContactMethod
import apiv3.gen.customerprofile.CustomerInterestType
import apiv3.gen.customerprofile.CustomerPhase
import apiv3.gen.user.user.CustomerChannel
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin generates serializer() from this annotation, and the constructor passes that
 * serializer to the Model base class.
 */
@Serializable
class CreateProfileRequest : Model<CreateProfileRequest>(serializer()), JavaIoSerializable {

    var budget: Int? = null

    var channel: CustomerChannel? = null

    var channelTag: String? = null

    var contactId: String? = null

    var createFolder: Boolean? = null

    var customerInterestType: CustomerInterestType? = null

    var email: String? = null

    var first: String? = null

    var geography: String? = null

    var idpSub: String? = null

    var last: String? = null

    var note: String? = null

    var phase: CustomerPhase? = null

    var phone: String? = null

    var preferredContactMethod: ContactMethod? = null

    var returnPerson: Boolean? = null

    var roles: List<Role>? = null

    var suppressInviteEmail: Boolean? = null

    var userId: String? = null
}
