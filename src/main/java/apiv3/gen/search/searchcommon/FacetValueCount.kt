/*
 * Serializable model for one facet value and its count; both properties default to null.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FacetValueCount (var count: Int? = null, var value: String? = null)
 : Model<FacetValueCount>(serializer()), JavaIoSerializable { companion object }
