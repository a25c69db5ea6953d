/*
 * Response payload that pairs a nullable list of ProcessedBuilding with a ResponseStatus. Both
 * default to null, so a missing list stays distinct from an empty one.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@kotlin.Suppress("ArrayInDataClass")
class TranslationLoadBuildingsResponse (

  var buildings: kotlin.collections.List<ProcessedBuilding>? =null,

  var status: ResponseStatus? =null

) : Model<TranslationLoadBuildingsResponse>(TranslationLoadBuildingsResponse.serializer()), JavaIoSerializable
