/*
 * Holds a template's content as one nullable string.
 */
package apiv3.gen.collateral.collateralmodels

import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class TemplateBody(
        var data: String? = null) : apiv3.Model<TemplateBody>(TemplateBody.serializer()), JavaIoSerializable {
}
