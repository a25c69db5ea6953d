/*
 * Carries an optional click position, collateral UUID and search ID, each null by default, as a
 * Model given its generated serializer.
 */
package apiv3.gen.contentgenerator.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchStatsModifier(
  var clickPosition: Int? = null,
  var collateralUUID: String? = null,
  var searchId: String? = null
): Model<SearchStatsModifier>(serializer()), JavaIoSerializable {
    companion object
  }
