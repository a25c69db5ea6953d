/*
 * Kotlinx-serializable model pairing a data string with a page set ID and a selected page ID, each
 * nullable and null until set.
 */
package apiv3.gen.designstudio.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PageContainer : Model<PageContainer>(serializer()), JavaIoSerializable {
    var data: String? = null

    @SerialName("pageSetId")
    var pageSetID: String? = null

    @SerialName("selectedPageId")
    var selectedPageID: String? = null

    companion object
}
