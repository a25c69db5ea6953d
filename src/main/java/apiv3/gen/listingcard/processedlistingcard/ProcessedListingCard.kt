/*
 * Serializable card model that gathers a listing's badges, cluster summary, location, media with
 * metadata items, footer content, stats, subtitles, title and navigation link. Every field is
 * nullable with a null default, so partial payloads decode and missing fields stay null.
 */
package apiv3.gen.listingcard.processedlistingcard

import apiv3.Model
import apiv3.gen.listingtranslation.listingtranslationservice.ClusterSummary
import apiv3.gen.listingtranslation.processedlisting.Location
import apiv3.gen.translationcommon.badges.Badges
import apiv3.gen.translationcommon.media.Media
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class ProcessedListingCard(
    val badges: Badges? = null,
    val clusterSummary: ClusterSummary? = null,
    val footer: List<CustomContent>? = null,
    @SerialName("listingIdSHA")
    val listingIDSHA: String? = null,
    val location: Location? = null,
    val media: List<Media>? = null,
    val mediaMetadata: List<MediaMetadataItem>? = null,
    val navigationPageLink: String? = null,
    @SerialName("requestedListingIdSHA")
    val requestedListingIDSHA: String? = null,
    val subStats: List<Stat>? = null,
    @Serializable(with = StringListSerializer::class)
    val subtitles: List<String>? = null,
    val title: String? = null
) : Model<ProcessedListingCard>(serializer()), JavaIoSerializable {
    companion object
}
