/*
 * Serializable model that pairs a field name with its list of value counts; both may be null.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FacetResult (var counts: List<FacetValueCount>? = null, var fieldName: String? = null)
 : Model<FacetResult>(serializer()), JavaIoSerializable { companion object }
