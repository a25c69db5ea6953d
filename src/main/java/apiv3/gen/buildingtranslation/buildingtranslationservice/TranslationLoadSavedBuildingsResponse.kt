/*
 * Serializable response holding a list of processed buildings, a response status and a
 * totalFailures count, each nullable and null by default.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.common.base.ResponseStatus

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Hands its own generated serializer() to the Model base class, and also implements
 * JavaIoSerializable.
 */
@Serializable
class TranslationLoadSavedBuildingsResponse(
  var buildings: List<ProcessedBuilding>? = null,
  var status: ResponseStatus? = null,
  var totalFailures: Int? = null) : Model<TranslationLoadSavedBuildingsResponse>(serializer()), JavaIoSerializable {
}
