/*
 * Holds one showing of a listing as a serializable model whose status travels as ShowingStatus's
 * integer code rather than its name.
 */
package apiv3.gen.collections.common.listingshowing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingShowing : Model<ListingShowing>(ListingShowing.serializer()), JavaIoSerializable
{

  var listingId: String? = null
  @Serializable(with = ShowingStatus.CodeLookup.CodeSerializer::class)
  var status: ShowingStatus? = null
  var tourDate: Long? = null

  }
