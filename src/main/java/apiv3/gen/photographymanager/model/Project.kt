/*
 * Holds one project record as mutable, nullable properties that start as null, and passes its
 * generated kotlinx.serialization serializer to the Model base. The SerialName annotations keep
 * the JSON keys ending in "Id" and "Url" while the Kotlin names end in "ID" and "URL". Status,
 * review status and type are read and written by serializers nested in their own enum types.
 */
package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@Serializable
class Project() : Model<Project>(serializer()), JavaIoSerializable {
    companion object

    var address: String? = null
    @SerialName("assetsCollectionId")
    var assetsCollectionID: String? = null
    @SerialName("dealId")
    var dealID: String? = null
    @SerialName("displayId")
    var displayID: String? = null
    var id: String? = null
    @SerialName("listingId")
    var listingID: String? = null
    var mediaCount: Int? = null
    var metadata: ProjectMetadata? = null
    var name: String? = null
    /**
     * The review status is carried as an integer code, and a code with no matching constant leaves
     * this field null.
     */
    @Serializable(with = ProjectReviewStatus.CodeLookup.CodeSerializer::class)
    var projectReviewStatus: ProjectReviewStatus? = null
    @Serializable(with = ProjectStatus.CodeMap.Serializer::class)
    var status: ProjectStatus? = null
    @SerialName("thumbnailUrl")
    var thumbnailURL: String? = null
    @Serializable(with = ProjectType.CodeMap.Serializer::class)
    var type: ProjectType? = null
    var vendor: VendorPhotographer? = null
    @SerialName("vendorId")
    var vendorID: String? = null
}
