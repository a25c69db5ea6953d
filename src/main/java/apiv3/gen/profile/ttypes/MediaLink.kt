/*
 * Serializable model of a link's text, URL and type, each optional.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MediaLink(
    var linkText: String? = null,
    @Serializable(with = MediaLinkType.Lookup.Serializer::class)
    var linkType: MediaLinkType? = null,
    var url: String? = null) : Model<MediaLink>(MediaLink.Companion.serializer()), JavaIoSerializable {
  companion object
}
