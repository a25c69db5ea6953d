/*
 * Pairs the returned filters with a response status for a filters request.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Filters
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields may be null and default to null.
 */
@Serializable
data class GetFiltersResponse(
    var filters: Filters? = null,
    var status: ResponseStatus? = null,
) : JavaIoSerializable,
    Model<GetFiltersResponse>(GetFiltersResponse.serializer())
