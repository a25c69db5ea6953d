package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Category
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * GetCategoriesResponse holds a list of `Category`
 */
@Serializable
@Suppress("UNCHECKED_CAST")
public class GetCategoriesResponse(
    var categories: List<Category>? = null,
    var status: ResponseStatus? = null
) : Model<GetCategoriesResponse>(serializer = serializer()), JavaIoSerializable {
}
