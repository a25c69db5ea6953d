/*
 * Models a deal-activity request as a kotlinx-serializable data class whose fields are all
 * nullable and default to null, so callers set only what they need; it hands its generated
 * serializer() to the Model base.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.deals.dealsmodel.ActivitySection
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each includeOptions element, which may itself be null, is encoded with
 * ActivitySection.CodeIndex.Serializer rather than the type's default serializer.
 */
@Serializable
data class GetDealActivityRequest(
    var dealId: String? = null,
    var experiments: List<String>? = null,
    var hydrateFeedItems: Boolean? = null,
    var includeListingIds: Boolean? = null,
    var includeOptions: List<@Serializable(with = ActivitySection.CodeIndex.Serializer::class) ActivitySection?>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var sectionPaginationOptions: Pagination? = null,
    var startDateTime: Long? = null,
    var userEmail: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<GetDealActivityRequest>(serializer()), JavaIoSerializable
