/*
 * Holds one canvas record as mutable, nullable properties that kotlinx.serialization reads and
 * writes, passing the class's generated serializer up to the Model base. Every property starts as
 * null, so a record missing a key still decodes, and callers must check each value before use.
 */
package apiv3.gen.designstudio.models

import apiv3.Model
import apiv3.gen.docstore.ttypes.Tag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Canvas : Model<Canvas>(Canvas.serializer()), JavaIoSerializable {

    @SerialName("_id")
    var _id: String? = null
    var activeLayoutsMap: Map<String, Layout>? = null
    var body: CanvasBody? = null
    /**
     * Enum-typed properties go through each enum's nested ValueLookup serializer instead of the
     * default enum serializer.
     */
    @Serializable(with = CanvasType.ValueLookup.ValueSerializer::class)
    var canvasType: CanvasType? = null
    @SerialName("categoryId")
    var categoryID: String? = null
    var collateralUUID: String? = null
    var createdAt: Long? = null
    @SerialName("createdByUserId")
    var createdByUserID: String? = null
    @SerialName("designId")
    var designID: String? = null
    @Serializable(with = DesignType.ValueLookup.ValueSerializer::class)
    var designType: DesignType? = null
    var detail: String? = null
    @SerialName("emailId")
    var emailID: String? = null
    @Serializable(with = FoldType.ValueLookup.ValueSerializer::class)
    var foldType: FoldType? = null
    var imageHandle: String? = null
    var isPublic: Boolean? = null
    @SerialName("parentId")
    var parentID: String? = null
    var proPrint: Boolean? = null
    var publishedAt: Long? = null
    var publishedForAgents: Set<String>? = null
    var publishedForGeos: Set<String>? = null
    var publishedForTeams: Set<String>? = null
    var publishedTitle: String? = null
    var showInHomepage: Boolean? = null
    @SerialName("subcategoryId")
    var subcategoryID: String? = null
    @SerialName("suggestedImagesRefId")
    var suggestedImagesRefID: String? = null
    var tags: Set<Tag>? = null
    @SerialName("templateId")
    var templateID: String? = null
    var title: String? = null
    var updatedAt: Long? = null
    @SerialName("updatedByUserId")
    var updatedByUserID: String? = null
    var uuid: String? = null
    var version: Int? = null
    var workspaceIds: List<String>? = null

}
