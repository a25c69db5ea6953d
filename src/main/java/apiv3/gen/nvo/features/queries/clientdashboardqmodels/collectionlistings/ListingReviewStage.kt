/*
 * Records a listing's review stage: which stage it is in, when it last changed and which user
 * changed it; every field is nullable.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionListingReviewStage
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingUser
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingReviewStage(
  var currentStage: CollectionListingReviewStage? = null,
  var updatedAt: Long? = null,
  var updatedBy: ListingUser? = null) : Model<ListingReviewStage>(serializer()), JavaIoSerializable
