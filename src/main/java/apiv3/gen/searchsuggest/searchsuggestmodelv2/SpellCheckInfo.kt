/*
 * Carries spell-check results for a query: the input query, its correction, a confidence flag and
 * the model version, each nullable and null by default.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SpellCheckInfo(
    var correctedQuery: String? = null,
    var isHighConfidenceCorrection: Boolean? = null,
    var query: String? = null,
    var spellCheckModelVersion: String? = null
) : Model<SpellCheckInfo>(serializer()), JavaIoSerializable
