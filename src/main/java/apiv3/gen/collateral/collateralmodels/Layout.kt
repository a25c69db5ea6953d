/*
 * A nullable layout record, with every field defaulting to null, whose generated kotlinx
 * serializer is handed to its Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Layout(
	var body: String? = null,
	var collateralId: String? = null,
	var layoutId: Long? = null,
	var listOrder: Int? = null,
	var pageId: String? = null
): Model<Layout>(serializer()), JavaIoSerializable
