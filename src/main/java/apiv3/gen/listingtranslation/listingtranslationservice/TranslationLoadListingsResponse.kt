/*
 * Carries one page of processed listings loaded for translation, along with a response status and
 * result counts; every field is optional and defaults to null.
 */
package apiv3.gen.listingtranslation.listingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TranslationLoadListingsResponse(
  var listings: List<ProcessedListing>? = null,
  var status: ResponseStatus? = null,
  var totalNumResults: Int? = null,
  var totalResultsNotShownToLoggedOutUser: Int? = null
) : Model<TranslationLoadListingsResponse>(Companion.serializer()), JavaIoSerializable {

  /**
   * The empty companion gives the constructor access to `Companion.serializer()`, which the
   * kotlinx serialization plugin generates, so it can pass it to `Model`.
   */
  companion object
}
