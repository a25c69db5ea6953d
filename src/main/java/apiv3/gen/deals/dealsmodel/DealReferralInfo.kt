/*
 * Groups a deal's referral details: the commission as a PercentOrAmount, the referral agent's
 * info, the referring and referred-to parties and the referred deal subtype. Every field is
 * nullable and serialized through Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.dmscommon.dmsdeal.PercentOrAmount
import apiv3.gen.dmscommon.dmsdeal.ReferralInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealReferralInfo(public var commission: PercentOrAmount? = null, public var referralAgentInfo: AgentInfo? = null, public var referredBy: ReferralInfo? = null, public var referredDealSubType: DealType? = null, public var referredTo: ReferralInfo? = null) : Model<DealReferralInfo>(DealReferralInfo.serializer()), JavaIoSerializable
