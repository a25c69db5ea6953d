/*
 * A nullable market filter record whose generated kotlinx serializer is passed to its Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Only filterValue is encoded through StringListSerializer rather than the default list
 * serializer.
 */
@Serializable
class MarketFilter(
	var filterDisplayName: String? = null,
	var filterResultCount: Int? = null,
	var filterType: CollateralFilterType? = null,
	@Serializable(with = StringListSerializer::class)
	var filterValue: MutableList<String>? = null
): Model<MarketFilter>(serializer()), JavaIoSerializable
