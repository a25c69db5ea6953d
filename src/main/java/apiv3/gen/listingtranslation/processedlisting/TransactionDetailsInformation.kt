/*
 * Groups sale information as two lists of string key-value pairs, longDetails and shortDetails;
 * either list may be null rather than empty.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransactionDetailsInformation(
	var longDetails: MutableList<StringKeyValuePair>? = null,
	var shortDetails: MutableList<StringKeyValuePair>? = null
) : Model<TransactionDetailsInformation>(serializer()), JavaIoSerializable
