/*
 * Serializable model of listing identifiers; every property is nullable and stays null when its
 * key is missing from input.
 */
package apiv3.gen.showingtimemodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps three JSON keys onto differently cased property names.
 */
@Serializable
class RelevantListingInformation(
    @SerialName("externalId")
    var externalID: String? = null,
    @SerialName("listingIdSha")
    var listingIDSHA: String? = null,
    @SerialName("mlsResoId")
    var mlsResoID: String? = null,
    var sourceDisplayName: String? = null
) : Model<RelevantListingInformation>(serializer()), JavaIoSerializable
