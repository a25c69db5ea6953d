/*
 * Holds optional deal and listing ID lists plus two listing flags, each null by default, as a
 * Model given its generated serializer.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingInsertionModifier(
  var dealIds: List<String>? = null,
  var listingIds: List<String>? = null,
  var useNotableSalesListings: Boolean? = null,
  var usePreviewListings: Boolean? = null
): Model<ListingInsertionModifier>(serializer()), JavaIoSerializable {
    companion object
  }
