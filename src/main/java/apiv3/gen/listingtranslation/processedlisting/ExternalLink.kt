/*
 * Holds one external link's name, organization, URL and image URL, all nullable and null until
 * set, and hands its generated serializer to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExternalLink : Model<ExternalLink>(serializer()), JavaIoSerializable {
    var imageUrl: String? = null
    var name: String? = null
    var organization: String? = null
    var url: String? = null

    companion object
}
