/*
 * Holds optional display settings for a subject-property details section, serialized with
 * kotlinx.serialization; the three string-list fields use StringListSerializer instead of the
 * default list serializer.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.Serializable
import unnamed.StringListSerializer

/**
 * Every field defaults to null, so an absent key decodes as null; the generated serializer() is
 * handed to apiv3.Model.
 */
@Serializable
class SubjectPropertyDetailsSection(
    @Serializable(with = StringListSerializer::class)
    var hiddenPropertyInformation: List<String>? = null,
    @Serializable(with = StringListSerializer::class)
    var hiddenTransactionInformation: List<String>? = null,
    var hideListingDescription: kotlin.Boolean? = null,
    var hidePhotoGallery: kotlin.Boolean? = null,
    var maxPhotoGalleryNumberOfPhotos: kotlin.Int? = null,
    var photoGalleryNumOfCols: kotlin.Int? = null,
    var photoGalleryNumOfRows: kotlin.Int? = null,
    @Serializable(with = StringListSerializer::class)
    var selectedPhotos: List<String>? = null
) : apiv3.Model<SubjectPropertyDetailsSection>(serializer()), utils.JavaIoSerializable
