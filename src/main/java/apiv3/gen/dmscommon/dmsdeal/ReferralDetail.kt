/*
 * Serializable model carrying an optional commission rate as a PercentOrAmount, which defaults to
 * null when absent.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ReferralDetail(
    public var commissionRate: PercentOrAmount? = null,
) : Model<ReferralDetail>(serializer()), JavaIoSerializable {
    public companion object
}
