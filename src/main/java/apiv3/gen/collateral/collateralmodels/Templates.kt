/*
 * Pairs a nullable list of Template objects with a separate nullable totalResults count.
 */
package apiv3.gen.collateral.collateralmodels

import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class Templates(
        var templates: kotlin.collections.List<Template>? = null,
        var totalResults: Int? = null) : apiv3.Model<Templates>(Templates.serializer()), JavaIoSerializable {
}
