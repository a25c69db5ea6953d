/*
 * Serializable link model holding a listing hash, URL, source and optional CoverageError, each
 * nullable and null when missing from input.
 */
package apiv3.gen.showingtimemodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Source is encoded by LinkSourceSerializer, and the JSON key here is listingIdSHA, cased unlike
 * listingIdSha in RelevantListingInformation.
 */
@Serializable
class ShowingTimeLink(
    var error: CoverageError? = null,
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null,
    @Serializable(with = LinkSource.LinkSourceLookup.LinkSourceSerializer::class)
    var source: LinkSource? = null,
    var url: String? = null
) : Model<ShowingTimeLink>(serializer()), JavaIoSerializable
