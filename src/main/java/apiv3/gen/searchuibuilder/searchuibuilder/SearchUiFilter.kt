/*
 * Holds one search UI filter entry as a model whose fields are all nullable and default to null;
 * it is serialized through kotlinx.serialization and also marked for Java IO serialization.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchUiFilter(

	var activated : Boolean? = null,
	var count : Int? = null,
	var displayName : String? = null,
	var displayOrder : Short? = null,
	var intValue : Int? = null,
	var isDynamicOnly : Boolean? = null,
	var key : String? = null,

	var parent : String? = null,
	var value : String? = null,
) : Model<SearchUiFilter>(SearchUiFilter.serializer()) , JavaIoSerializable
{
}
