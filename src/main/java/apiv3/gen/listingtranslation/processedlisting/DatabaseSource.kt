/*
 * Describes where a listing's data came from: the contributing datasets, an external source's id,
 * name and link, a public-record flag and a display name. It is a serializable model that exposes
 * four of these fields through getters.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.DatasetListSerializer
import utils.JavaIoSerializable

/**
 * The dataset list is read and written by DatasetListSerializer instead of the default list
 * serializer.
 */
@Serializable
class DatabaseSource (
    @Serializable(with = DatasetListSerializer::class)
    private var contributingDatasetList: List<String>? = null,
    private var externalSourceId: String? = null,
    private var externalSourceName: String? = null,
    private var externalSourceUrl: String? = null,
    private var isPublicRecord: Boolean? = null,
    private var sourceDisplayName: String? = null
) : Model<DatabaseSource>(serializer()), JavaIoSerializable {

    fun getSourceDisplayName(): String? {
        return sourceDisplayName
    }

    /** The name of the original filing's source, shown as the link's text. */
    fun getExternalSourceName(): String? {
        return externalSourceName
    }

    fun getExternalSourceUrl(): String? {
        return externalSourceUrl
    }

    /**
     * Returns null, not false, when the public-record flag was never set.
     */
    fun getPublicRecord(): Boolean? {
        return isPublicRecord
    }
}
