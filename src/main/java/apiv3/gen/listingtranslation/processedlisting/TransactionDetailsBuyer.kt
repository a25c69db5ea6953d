/*
 * Holds a buyer's address and name, both nullable and defaulting to null when absent.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransactionDetailsBuyer(
	var address: String? = null,
	var name: String? = null
) : Model<TransactionDetailsBuyer>(serializer()), JavaIoSerializable
