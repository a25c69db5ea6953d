/*
 * Holds listing-page deal data as a kotlinx-serializable model whose fields are all nullable and
 * default to null, so a payload may omit any key. The generated serializer is handed to the Model
 * base class, and the class also implements JavaIoSerializable.
 */
package apiv3.gen.dmstranslationmodel

import apiv3.Model
import apiv3.gen.closings.closingsservice.Status
import apiv3.gen.dmscommon.dmsdeal.DmsComplianceStatus
import apiv3.gen.dmscommon.dmsdeal.DmsNextAction
import apiv3.gen.dmscommon.dmsdeal.DmsPaymentStatus
import apiv3.gen.dmscommon.dmsdeal.PercentOrAmount
import apiv3.gen.dmscommon.dmsdeal.ReferralDetail
import apiv3.gen.dmscommon.dmsdeal.ReferralInfo
import apiv3.gen.dmscommon.dmsdeal.SideRepresentation
import apiv3.gen.dmscommon.dmsfolder.ReferralType
import apiv3.gen.dmscommon.dmsfolder.RegionalCdaType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DmsSpecificListingPageInfo : Model<DmsSpecificListingPageInfo>(DmsSpecificListingPageInfo.serializer()), JavaIoSerializable {
    /**
     * Each date is kept as both a Long and a String; nothing here keeps the pair in step, so both
     * must be set separately.
     */
    var acceptanceDate: Long? = null
    var acceptanceDateStr: String? = null
    var closeDate: Long? = null
    var closeDateStr: String? = null
    var closePrice: Double? = null
    var closingStatus: Status? = null
    var commissionRate: PercentOrAmount? = null
    var complianceStatus: DmsComplianceStatus? = null
    var dateAgentPaid: Long? = null
    var deleteLocked: Boolean? = null
    var deleteLockedReason: String? = null
    var dmsFolderExist: Boolean? = null
    /**
     * The JSON key is dmsFolderId, so renaming the Kotlin property leaves the wire format
     * unchanged.
     */
    @SerialName("dmsFolderId")
    var dmsFolderID: String? = null
    var hasCommissionAccess: Boolean? = null
    var isClosingSubmitted: Boolean? = null
    var isDmsOfferComplete: Boolean? = null
    var isSyncingListingInfoLocked: Boolean? = null
    var isSyncingOfferInfoLocked: Boolean? = null
    /**
     * A null map, meaning the key was absent, differs from an empty map.
     */
    var issueTypeToCountMapping: Map<String, Int>? = null
    var listingAddress: DmsListingAddress? = null
    var nextAction: DmsNextAction? = null
    var numberOfUnresolvedComments: Int? = null
    var paymentStatus: DmsPaymentStatus? = null
    var referralDetail: ReferralDetail? = null
    var referralType: ReferralType? = null
    var referredBy: ReferralInfo? = null
    var referredTo: ReferralInfo? = null
    var regionalCdaType: RegionalCdaType? = null
    var sideRepresented: SideRepresentation? = null
    var typeLocked: Boolean? = null
}
