/*
 * Models a search-suggestion response as serializable nullable fields that all default to null, so
 * a payload missing any of them still decodes; spell-check details nest as SpellCheckInfo.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchSuggestResponseV2(
    @SerialName("attemptId")
    var attemptID: String? = null,
    var categories: List<Category>? = null,
    @SerialName("rankerCorrelationId")
    var rankerCorrelationID: String? = null,
    var rankerVersion: String? = null,
    var spellCheckInfo: SpellCheckInfo? = null,
    var status: ResponseStatus? = null,
    var success: Boolean? = null,
    var timeMillis: Long? = null
) : Model<SearchSuggestResponseV2>(serializer()),
    JavaIoSerializable
