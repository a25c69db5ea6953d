/*
 * Nullable, all-optional parameters for a collateral list request, serialized with
 * kotlinx.serialization and also marked Java-serializable.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.collateral.collateralmodels.CollateralsGroupValue
import apiv3.gen.collateral.collateralmodels.CollateralsSort
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer() that the compiler plugin generates from this annotation is passed to the Model
 * base constructor.
 */
@Serializable
class GetCollateralsRequest : Model<GetCollateralsRequest>(serializer()), JavaIoSerializable {
    /**
     * 앱 버전
     */
    var appVersion: String? = null

    /**
     * 응답에 뽑고싶은 특정 콜렉터럴 ID
     */
    var collateralIds: List<String>? = null

    /**
     * 응답에 확장 필드의 정보를 포함할지 선택
     */
    var enrichOptions: Set<CollateralEnrichOptions?>? = null

    /**
     * Every field, including this one, starts as null, so a caller sets only the parameters it
     * needs.
     */
    var experiments: List<String>? = null

    var filterQuery: CollateralsFilterQuery? = null

    var groupsToOrderFirst: List<CollateralsGroupValue>? = null

    var isMobileApp: Boolean? = null

    /**
     * Pagination
     */
    var pagination: Pagination? = null

    var roles: List<Role>? = null

    /**
     * 응답에 적용할 정렬 조건
     */
    var sort: List<CollateralsSort>? = null

    /**
     * Serialized under the key "userId", not the Kotlin name userID, so renaming the property
     * leaves the wire key unchanged.
     */
    @SerialName("userId")
    var userID: String? = null

    var userType: UserType? = null

    /**
     * 유저 타입 오버라이드.
     */
    var userTypeOverrides: Map<String, UserType?>? = null
}
