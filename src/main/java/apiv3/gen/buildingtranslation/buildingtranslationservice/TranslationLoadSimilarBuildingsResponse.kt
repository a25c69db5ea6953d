/*
 * Serializable response holding processed buildings, a responseId, a status and a totalFailures
 * count, each nullable and null by default.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.common.base.ResponseStatus

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Has the same fields as the saved-buildings response plus responseId, and passes its own
 * serializer() to Model.
 */
@Serializable
class TranslationLoadSimilarBuildingsResponse(
  var buildings: List<ProcessedBuilding>? = null,
  var responseId: String? = null,
  var status: ResponseStatus? = null,
  var totalFailures: Int? = null) : Model<TranslationLoadSimilarBuildingsResponse>(serializer()), JavaIoSerializable {
}
