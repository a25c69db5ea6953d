/*
 * Serializable holder for a seller's name and address; both default to null, so an empty instance
 * is valid.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransactionDetailsSeller(
    var address: String? = null,
    var name: String? = null
) : Model<TransactionDetailsSeller>(TransactionDetailsSeller.serializer()), JavaIoSerializable
