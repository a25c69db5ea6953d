/*
 * Lists the search UI filter kinds, each tied to a fixed integer code, and adds a serializer that
 * writes and reads a kind as that integer.
 */
package apiv3.gen.searchuibuilder.searchuibuilder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SearchUiFilterType(val code : Int)
{
	MULTI_SELECT(0),
	SINGLE_SELECT(1),
	CHECKBOX(2),
	NUMBER(3),
	DATE(4),
	DIVIDER(5),
	HELP_TEXT(6),
	;

	private object Lookup	{
		/**
		 * Built from all constants, so code 3 maps to NUMBER.
		 */
		val byCode: Map<Int, SearchUiFilterType> = values().associateBy(SearchUiFilterType::code)
		object Serializer: KSerializer<SearchUiFilterType?>	{
			override fun serialize(encoder: Encoder, value: SearchUiFilterType?)	{
				if (value != null)	{
					encoder.encodeInt(value.code)
				}
			}
			override fun deserialize(decoder: Decoder): SearchUiFilterType?	{
				return try	{
					// A code with no constant, such as 9, gives null, as does a
					// NumberFormatException.
					Lookup.byCode[decoder.decodeInt()]
				} catch (e: NumberFormatException)	{
					null
				}
			}
			override val descriptor: SerialDescriptor
				get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
		}
	}

	companion object {
	}
}
