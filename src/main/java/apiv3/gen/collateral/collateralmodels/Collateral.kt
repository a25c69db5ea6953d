/*
 * Models one collateral item, linking its canvas, collaborators, type, document, template,
 * metadata, popularity and identifiers.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import apiv3.gen.designstudio.models.Canvas
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer goes to Model, and every property defaults to null, so input may
 * omit any key.
 */
@kotlinx.serialization.Serializable
class Collateral(
    var canvas: Canvas? = null,
    var collaborators: List<Collaborator>? = null,
    var collateralType: CollateralType? =null,
    var document: Document? =null,
    var id: String? = null,
    var metadata: Metadata? = null,
    var popularity: Double? = null,
    var template: Template? = null,
    var uuid: String? = null
) : Model<Collateral>(serializer()), JavaIoSerializable
