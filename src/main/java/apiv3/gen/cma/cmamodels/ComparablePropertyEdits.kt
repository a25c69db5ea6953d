/*
 * Serializable model for the values in ComparablePropertiesSection's edits map. It holds string
 * lists of hidden property and transaction information and of selected photos. It also has flags
 * for hiding adjustments, agent notes and the photo gallery, plus integers for the gallery's
 * maximum photo count, columns and rows. Every field is nullable and defaults to null, so a
 * missing key leaves that field null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ComparablePropertyEdits(

    @SerialName(value = "hiddenPropertyInformation")
    var hiddenPropertyInformation: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "hiddenTransactionInformation")
    var hiddenTransactionInformation: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "hideAdjustments")
    var hideAdjustments: kotlin.Boolean? = null,

    @SerialName(value = "hideAgentNotes")
    var hideAgentNotes: kotlin.Boolean? = null,

    @SerialName(value = "hidePhotoGallery")
    var hidePhotoGallery: kotlin.Boolean? = null,

    @SerialName(value = "maxPhotoGalleryNumberOfPhotos")
    var maxPhotoGalleryNumberOfPhotos: kotlin.Int? = null,

    @SerialName(value = "photoGalleryNumOfCols")
    var photoGalleryNumOfCols: kotlin.Int? = null,

    @SerialName(value = "photoGalleryNumOfRows")
    var photoGalleryNumOfRows: kotlin.Int? = null,

    @SerialName(value = "selectedPhotos")
    var selectedPhotos: kotlin.collections.List<kotlin.String>? = null

) : Model<ComparablePropertyEdits>(serializer()), JavaIoSerializable
