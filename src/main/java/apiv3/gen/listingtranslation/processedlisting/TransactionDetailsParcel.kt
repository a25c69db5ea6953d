/*
 * Serializable holder for one parcel's type and its short details as string key/value pairs, both
 * null by default.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransactionDetailsParcel(
    var parcelType: String? = null,
    var shortDetails: List<StringKeyValuePair>? = null
) : Model<TransactionDetailsParcel>(TransactionDetailsParcel.serializer()), JavaIoSerializable
