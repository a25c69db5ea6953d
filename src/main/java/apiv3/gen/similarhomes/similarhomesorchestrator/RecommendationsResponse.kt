/*
 * Holds one page of similar-home recommendations as a serializable model, with its paging token,
 * final-page flag, cache origin, status and total count; every field is nullable and defaults to
 * null.
 */
package apiv3.gen.similarhomes.similarhomesorchestrator

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RecommendationsResponse(
    var continuationToken: String? = null,
    var fromCache: Boolean? = null,
    var isFinalPage: Boolean? = null,
    var newRecommendationIDs: List<String>? = null,
    var predictionIDs: List<String>? = null,
    var recommendationIDs: List<String>? = null,
    var recommendations: List<ProcessedListing>? = null,
    var status: ResponseStatus? = null,
    var totalNumResults: Int? = null) : Model<RecommendationsResponse>(Companion.serializer()), JavaIoSerializable {

  /**
   * The plugin-generated serializer() on this companion is what the constructor call passes to
   * Model.
   */
  companion object {
  }
}
