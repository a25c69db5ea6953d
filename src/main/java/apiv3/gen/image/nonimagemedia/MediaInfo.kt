/*
 * Defines a serializable media record whose every property is nullable and defaults to null, so a
 * decoded payload may omit any field. The JSON keys "externalUrl" and "virtualOpenHouseId" map
 * onto differently cased property names. The enum-typed fields use their own lookup serializers
 * rather than enum-name encoding.
 */
package apiv3.gen.image.nonimagemedia

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MediaInfo(
    var byteSize: Int? = null,
    var caption: String? = null,
    @Serializable(with = DeletionType.CodeLookup.Serializer::class)
    var deletionType: DeletionType? = null,
    var description: String? = null,
    var externalFilename: String? = null,
    var externalModificationTimestamp: Int? = null,
    @SerialName("externalUrl")
    var externalURL: String? = null,
    var height: Int? = null,
    var isDeleted: Boolean? = null,
    var md5Sum: String? = null,
    @Serializable(with = MediaFileType.CodeLookup.Serializer::class)
    var mediaFileType: MediaFileType? = null,
    @Serializable(with = MediaType.ValueLookup.Serializer::class)
    var mediaType: MediaType? = null,
    var mimeType: String? = null,
    var mlsMediaModificationTime: String? = null,
    var original: String? = null,
    var source: String? = null,
    var thumbnail: String? = null,
    @SerialName("virtualOpenHouseId")
    var virtualOpenHouseID: String? = null,
    var virtualOpenHouseInfo: VirtualOpenHouseInfo? = null,
    @Serializable(with = VirtualTourType.Lookup.Serializer::class)
    var virtualTourType: VirtualTourType? = null,
    var watermarked: Boolean? = null,
    var width: Int? = null
) : Model<MediaInfo>(serializer()), JavaIoSerializable {
    /**
     * The plugin-generated serializer() lives on this companion, and it is what the superclass
     * constructor call above receives.
     */
    companion object
}
