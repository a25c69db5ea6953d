/*
 * A serializable response model that holds a list of ProcessedListing results, the prediction and
 * result IDs, a ResponseStatus and a total count, with every field nullable.
 */
package apiv3.gen.similarhomes.similarhomesorchestrator

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Nothing here ties totalNumResults to the size of similarHomes.
 */
@Serializable
class SimilarHomesResponse(
    var predictionID: String? = null,
    var similarHomes: MutableList<ProcessedListing>? = null,
    var similarHomesID: String? = null,
    var status: ResponseStatus? = null,
    var totalNumResults: Int? = null
) : Model<SimilarHomesResponse>(serializer()), JavaIoSerializable
