/*
 * Carries a channel filter with display name, type, result count and chosen channels; each listed
 * channel is read and written as its integer through Channel.Lookup.Serializer.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ChannelFilter(
  var filterDisplayName: String? = null,
  var filterResultCount: Int? = null,
  var filterType: CollateralFilterType? = null,
  var filterValue: List<@Serializable(with = Channel.Lookup.Serializer::class) Channel?>? = null
): Model<ChannelFilter>(serializer()), JavaIoSerializable
{
  companion object
}
