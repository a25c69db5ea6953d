/*
 * Serializable model describing who supplied a referral, with every field optional and null by
 * default.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The side field uses the lenient serializer, so an unrecognized numeric code decodes to null.
 */
@Serializable
public class ReferralInfo(
    public var brokerageName: String? = null,
    public var contactId: String? = null,
    public var isExternal: Boolean? = null,
    public var personId: String? = null,
    public var side: @Serializable(with = SideRepresentation.ValueLookup.LenientSerializer::class) SideRepresentation? = null,
) : Model<ReferralInfo>(serializer()), JavaIoSerializable {
    public companion object
}
