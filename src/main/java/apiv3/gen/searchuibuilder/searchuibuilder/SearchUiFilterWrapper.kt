/*
 * Groups the per-type filter payloads under JSON keys such as multi_select, with each slot
 * nullable and null by default.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Date and number share one input type, and both select slots reuse SearchUiFilter.
 */
@Serializable
class SearchUiFilterWrapper(

	@SerialName("checkbox")
	var  checkbox: SearchUiCheckbox? = null,
	@SerialName("date")
	var  date: SearchUiKeyOnlyInput? = null,
	@SerialName("multi_select")
	var  multiSelect: SearchUiFilter? = null,
	@SerialName("number")
	var  number: SearchUiKeyOnlyInput? = null,
	@SerialName("single_select")
	var  singleSelect: SearchUiFilter? = null,
	@SerialName("text")
	var  text: SearchUiDisplayText? = null,
) : Model<SearchUiFilterWrapper>(SearchUiFilterWrapper.serializer()) , JavaIoSerializable
{
}
