/*
 * Models a collateral template as mutable, nullable properties that all default to null, so an
 * instance can be built empty and filled field by field.
 */
package apiv3.gen.collateral.collateralmodels

import utils.JavaIoSerializable

/**
 * This annotation generates Template.serializer(), which the constructor passes to apiv3.Model, so
 * the class cannot compile without it.
 */
@kotlinx.serialization.Serializable
class Template(
        var activeLayoutsMap: kotlin.collections.Map<String, Layout>? = null,
        var ancestry: Ancestry? = null,
        var badges: Badges? = null,
        var body: TemplateBody? = null,
        var collateralDetails: CollateralDetails? = null,
        var hasLayouts: Boolean? = null,
        var id: String? = null,
        var metadata: Metadata? = null,
        var pageLayoutsCountMap: kotlin.collections.Map<String, Int>? = null,
        var permissions: Permissions? = null,
        var publishDetails: PublishDetails? = null,
        var thumbnail: ImageDetails? = null,
        var title: String? = null,
        var uuid: String? = null,
        var version: Long? = null) : apiv3.Model<Template>(Template.serializer()), JavaIoSerializable {
}
